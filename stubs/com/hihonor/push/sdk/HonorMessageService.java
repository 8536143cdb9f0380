/*
 * Stand-in for the Honor push SDK's HonorMessageService (not served by a Maven registry): the
 * service whose callbacks the SDK calls with a new token or a data message.
 */
package com.hihonor.push.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class HonorMessageService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onNewToken(String pushToken) {
    }

    public void onMessageReceived(HonorPushDataMsg msg) {
    }
}
