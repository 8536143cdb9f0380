/*
 * Stand-in for the Vivo push SDK's OpenClientPushMessageReceiver (not served by a Maven registry),
 * under the SDK's own obfuscated callback names: m for a tapped notification, f for a new
 * registration id. The SDK's own broadcast format is not rebuilt: the SDK calls m and f directly.
 */
package com.vivo.push.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import wg.d_2;

public abstract class OpenClientPushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }

    public void m(Context context, d_2 message) {
    }

    public void f(Context context, String regId) {
    }
}
