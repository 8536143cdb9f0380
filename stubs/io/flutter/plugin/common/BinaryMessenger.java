/*
 * Stand-in for Flutter's BinaryMessenger (Flutter's Android embedding is not served by a Maven
 * registry). Messages are plain Java objects rather than encoded bytes: send hands a message to
 * the handler that the other end set on the channel name, and a missing handler replies null.
 */
package io.flutter.plugin.common;

public interface BinaryMessenger {
    void send(String channel, Object message, Reply reply);

    void setMessageHandler(String channel, MessageHandler handler);

    interface MessageHandler {
        void onMessage(Object message, Reply reply);
    }

    interface Reply {
        void reply(Object reply);
    }
}
