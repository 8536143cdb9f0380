/*
 * Receives push SDK callbacks through the OpenClientPushMessageReceiver base and forwards them to
 * Dart on the "lanriria/push" channel. Method m turns its message into a map and sends it as
 * onNotificationTapped. Method f saves its string in SharedPreferences and sends it as
 * onTokenRefresh. Both go through the nested Companion, which queues work on a shared
 * single-thread executor, reads the static Flutter engine there and posts invokeMethod to the main
 * looper, so events that run before setFlutterEngine are dropped.
 */
package com.lanriria.app;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.vivo.push.sdk.OpenClientPushMessageReceiver;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;

import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import wg.d_2;

public final class VivoPushMessageReceiver extends OpenClientPushMessageReceiver {

    @NotNull
    public static final Companion Companion = new Companion();

    @NotNull
    public static final String LOG_TAG = "VivoPushMessageReceiver";
    @NotNull
    public static final String PUSH_CHANNEL = "lanriria/push";

    /**
     * The Companion reaches the executor through its getter, so all events of this class share one
     * worker thread and keep their order.
     */
    public static final ExecutorService backgroundExecutor = Executors.newSingleThreadExecutor();
    /**
     * This field is public and can also be read or written through the static getFlutterEngine and
     * setFlutterEngine methods below.
     */
    @Nullable
    public static FlutterEngine flutterEngine;

    public static final FlutterEngine getFlutterEngine() {
        return flutterEngine;
    }

    public static final void setFlutterEngine(FlutterEngine flutterEngine) {
        VivoPushMessageReceiver.flutterEngine = flutterEngine;
    }

    public static final ExecutorService getBackgroundExecutor() {
        return backgroundExecutor;
    }

    @Override
    public void m(@NotNull Context context, @NotNull d_2 message) {
        // Null strings and a null extra map are replaced by "" and an empty map. message_id and
        // notify_type come from l() and m() and are passed through as returned.
        String title = message.u();
        String content = message.e();
        Map<String, String> extra = message.n();
        Map<String, Object> data = MapsKt.mapOf(
            TuplesKt.to("title", title != null ? title : ""),
            TuplesKt.to("content", content != null ? content : ""),
            TuplesKt.to("extra", extra != null ? extra : MapsKt.<String, String>emptyMap()),
            TuplesKt.to("message_id", message.l()),
            TuplesKt.to("notify_type", message.m())
        );

        Companion.dispatchNotificationTapped(Companion, context, data);
    }

    @Override
    public void f(@NotNull Context context, @NotNull String regId) {
        // Mode 0 is private. apply() writes asynchronously, and the token is dispatched without
        // waiting for the write to finish.
        context.getSharedPreferences("vivo_push", 0)
            .edit()
            .putString("reg_id", regId)
            .apply();

        // Each call sends the id to Dart, even when it matches the one already stored.
        Companion.dispatchTokenRefresh(Companion, context, regId);
    }

    public static final class Companion {

        public Companion() {
        }

        /**
         * Delegates to the outer static setter, so both entry points change the same field.
         */
        public final void setFlutterEngine(@Nullable FlutterEngine flutterEngine) {
            VivoPushMessageReceiver.setFlutterEngine(flutterEngine);
        }

        public final void postNotificationTapped(Context context, Map<String, ? extends Object> map) {
            getBackgroundExecutor().execute(() -> sendNotificationTapped(map));
        }

        public final void postTokenRefresh(Context context, String regId) {
            getBackgroundExecutor().execute(() -> sendTokenRefresh(regId));
        }

        public static void dispatchNotificationTapped(Companion companion, Context context, Map<String, ? extends Object> data) {
            companion.postNotificationTapped(context, data);
        }

        public static void dispatchTokenRefresh(Companion companion, Context context, String regId) {
            companion.postTokenRefresh(context, regId);
        }

        // Channel calls are posted to the main thread.
        public static void sendNotificationTapped(Map<String, ? extends Object> map) {
            // The engine is read through the getter at run time on the executor thread. A null
            // engine or messenger drops the event, and any exception is caught and discarded.
            FlutterEngine flutterEngine = VivoPushMessageReceiver.getFlutterEngine();
            try {
                BinaryMessenger binaryMessenger = (flutterEngine != null) ? flutterEngine.getDartExecutor().getBinaryMessenger() : null;
                if (binaryMessenger != null) {
                    MethodChannel methodChannel = new MethodChannel(binaryMessenger, VivoPushMessageReceiver.PUSH_CHANNEL);
                    new Handler(Looper.getMainLooper()).post(() -> invokeNotificationTapped(methodChannel, map));
                }
            } catch (Exception e) {
            }
        }

        public static void invokeNotificationTapped(MethodChannel methodChannel, Map<String, ? extends Object> map) {
            try {
                methodChannel.invokeMethod("onNotificationTapped", map);
            } catch (Exception e) {
            }
        }

        public static void sendTokenRefresh(String token) {
            FlutterEngine flutterEngine = VivoPushMessageReceiver.getFlutterEngine();
            try {
                BinaryMessenger binaryMessenger = (flutterEngine != null) ? flutterEngine.getDartExecutor().getBinaryMessenger() : null;
                if (binaryMessenger != null) {
                    MethodChannel methodChannel = new MethodChannel(binaryMessenger, VivoPushMessageReceiver.PUSH_CHANNEL);
                    // The token is wrapped with its vendor tag only when the main-thread task
                    // runs.
                    new Handler(Looper.getMainLooper()).post(() -> invokeTokenRefresh(methodChannel, token));
                }
            } catch (Exception e) {
            }
        }

        public static void invokeTokenRefresh(MethodChannel methodChannel, String token) {
            try {
                // The token payload is tagged with vendor "vivo" so the shared Dart handler can
                // tell it apart from the other receivers' tokens.
                Map<String, String> tokenMap = MapsKt.mapOf(
                    TuplesKt.to("token", token),
                    TuplesKt.to("vendor", "vivo")
                );
                methodChannel.invokeMethod("onTokenRefresh", tokenMap);
            } catch (Exception e) {
            }
        }
    }
}
