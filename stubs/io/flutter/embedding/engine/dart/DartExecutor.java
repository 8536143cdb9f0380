/*
 * Stand-in for Flutter's DartExecutor. No Dart VM runs: the executor holds two linked messengers,
 * the platform's (getBinaryMessenger) and the Dart program's (getDartMessenger), so that whatever
 * plays the Dart side can answer and receive channel calls.
 */
package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DartExecutor {
    private final Side platform = new Side();
    private final Side dart = new Side();

    public DartExecutor() {
        platform.peer = dart;
        dart.peer = platform;
    }

    public BinaryMessenger getBinaryMessenger() {
        return platform;
    }

    public BinaryMessenger getDartMessenger() {
        return dart;
    }

    private static final class Side implements BinaryMessenger {
        private final Map<String, MessageHandler> handlers = new ConcurrentHashMap<>();
        private Side peer;

        @Override
        public void send(String channel, Object message, Reply reply) {
            MessageHandler handler = peer.handlers.get(channel);
            Reply target = reply != null ? reply : ignored -> { };
            if (handler == null) {
                target.reply(null);
            } else {
                handler.onMessage(message, target);
            }
        }

        @Override
        public void setMessageHandler(String channel, MessageHandler handler) {
            if (handler == null) {
                handlers.remove(channel);
            } else {
                handlers.put(channel, handler);
            }
        }
    }
}
