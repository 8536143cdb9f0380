/*
 * Stand-in for the Honor push SDK's data message: its id and data string.
 */
package com.hihonor.push.sdk;

public class HonorPushDataMsg {
    private final String msgId;
    private final String data;

    public HonorPushDataMsg(String msgId, String data) {
        this.msgId = msgId;
        this.data = data;
    }

    public String getMsgId() {
        return msgId;
    }

    public String getData() {
        return data;
    }
}
