/*
 * Stand-in for Flutter's MethodChannel. Calls travel over a BinaryMessenger as MethodCall objects;
 * a reply is null for notImplemented, a one-element array for success and a three-element array
 * (code, message, details) for an error.
 */
package io.flutter.plugin.common;

/**
 * Passes MethodCall objects and array replies through the messenger with no codec, unlike
 * Flutter's, which encodes them to bytes.
 */
public class MethodChannel {
    private final BinaryMessenger messenger;
    private final String name;

    public MethodChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setMethodCallHandler(MethodCallHandler handler) {
        if (handler == null) {
            messenger.setMessageHandler(name, null);
            return;
        }
        // A handler that throws is not caught here, unlike Flutter, which replies with an error.
        messenger.setMessageHandler(name, (message, reply) -> handler.onMethodCall((MethodCall) message, new Result() {
            @Override
            public void success(Object result) {
                reply.reply(new Object[]{result});
            }

            @Override
            public void error(String errorCode, String errorMessage, Object errorDetails) {
                reply.reply(new Object[]{errorCode, errorMessage, errorDetails});
            }

            @Override
            public void notImplemented() {
                reply.reply(null);
            }
        }));
    }

    public void invokeMethod(String method, Object arguments) {
        invokeMethod(method, arguments, null);
    }

    public void invokeMethod(String method, Object arguments, Result callback) {
        messenger.send(name, new MethodCall(method, arguments), callback == null ? null : reply -> {
            Object[] envelope = (Object[]) reply;
            if (envelope == null) {
                callback.notImplemented();
            } else if (envelope.length == 1) {
                callback.success(envelope[0]);
            } else {
                callback.error((String) envelope[0], (String) envelope[1], envelope[2]);
            }
        });
    }

    public interface Result {
        void success(Object result);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void notImplemented();
    }

    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }
}
