/*
 * Stand-in for the Xiaomi push SDK's MiPushMessage: the fields the receiver reads.
 */
package com.xiaomi.mipush.sdk;

import java.util.Map;

public class MiPushMessage {
    private final String title;
    private final String content;
    private final Map<String, String> extra;
    private final int messageType;
    private final String topic;
    private final String alias;
    private final String userAccount;

    public MiPushMessage(String title, String content, Map<String, String> extra, int messageType, String topic, String alias, String userAccount) {
        this.title = title;
        this.content = content;
        this.extra = extra;
        this.messageType = messageType;
        this.topic = topic;
        this.alias = alias;
        this.userAccount = userAccount;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public Map<String, String> getExtra() {
        return extra;
    }

    public int getMessageType() {
        return messageType;
    }

    public String getTopic() {
        return topic;
    }

    public String getAlias() {
        return alias;
    }

    public String getUserAccount() {
        return userAccount;
    }
}
