package com.lanriria.app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.robolectric.Robolectric;

/**
 * Plays the Dart program for the tests and the start example: launches MainActivity as the host
 * does, records what arrives on "lanriria/push" and calls "lanriria.wechat_pay".
 */
public final class DartSide {
    public final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    public final List<MethodCall> pushCalls = new ArrayList<>();
    public final List<List<Object>> payReplies = new ArrayList<>();
    private final MethodChannel payChannel;

    public DartSide() {
        BinaryMessenger messenger = activity.getFlutterEngine().getDartExecutor().getDartMessenger();
        new MethodChannel(messenger, "lanriria/push").setMethodCallHandler((call, result) -> {
            pushCalls.add(call);
            result.success(null);
        });
        payChannel = new MethodChannel(messenger, "lanriria.wechat_pay");
    }

    /** Calls the pay channel; each reply is recorded as [success, value], [error, code, message] or [notImplemented]. */
    public void callPay(String method, Object arguments) {
        payChannel.invokeMethod(method, arguments, new MethodChannel.Result() {
            @Override
            public void success(Object result) {
                payReplies.add(Arrays.asList("success", result));
            }

            @Override
            public void error(String errorCode, String errorMessage, Object errorDetails) {
                payReplies.add(Arrays.asList("error", errorCode, errorMessage));
            }

            @Override
            public void notImplemented() {
                payReplies.add(Arrays.asList("notImplemented"));
            }
        });
        idle();
    }

    /** Runs the main looper until the count-th push call has reached Dart, for up to five seconds. */
    public MethodCall awaitPush(int count) throws InterruptedException {
        for (int i = 0; i < 500 && pushCalls.size() < count; i++) {
            Thread.sleep(10);
            idle();
        }
        return pushCalls.get(count - 1);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
