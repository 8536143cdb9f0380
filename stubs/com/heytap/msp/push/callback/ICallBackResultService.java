/*
 * Stand-in for the Oppo (HeyTap) push SDK's callback interface (not served by a Maven registry).
 */
package com.heytap.msp.push.callback;

public interface ICallBackResultService {
    void onRegister(int resultCode, String registerId, String extra1, String extra2);

    void onUnRegister(int resultCode, String extra1, String extra2);

    void onError(int resultCode, String extra1, String extra2, String extra3);

    void onGetPushStatus(int resultCode, int status);

    void onGetNotificationStatus(int resultCode, int status);

    void onSetPushTime(int resultCode, String cycle);
}
