/*
 * Implements the push SDK's ICallBackResultService and forwards a successful registration id to
 * Dart as onTokenRefresh on the "lanriria/push" channel. Only onRegister does work; the other
 * callbacks have empty bodies. Sending follows the same path as the other receivers: a class-wide
 * single-thread executor reads the static Flutter engine, builds a MethodChannel and posts
 * invokeMethod to the main looper. The engine therefore has to be set through
 * Companion.setFlutterEngine first, or events are dropped.
 */
package com.lanriria.app;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.heytap.msp.push.callback.ICallBackResultService;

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

public final class OppoPushMessageReceiver implements ICallBackResultService {

    @NotNull
    public static final Companion Companion = new Companion();
    @NotNull
    private static final String TAG = "OppoPushMessageReceiver";
    @NotNull
    private static final String PUSH_CHANNEL = "lanriria/push";

    /**
     * This executor is separate from the other receivers' executors, so ordering is kept only
     * among this class's own events.
     */
    private static final ExecutorService backgroundExecutor = Executors.newSingleThreadExecutor();
    @Nullable
    private static FlutterEngine flutterEngine;

    @Override
    public void onRegister(int resultCode, @Nullable String registerId, @Nullable String extra1, @Nullable String extra2) {
        // Success needs result code 0 and a non-empty id; for example, code 0 with "" goes to the
        // error branch.
        if (resultCode == 0 && registerId != null && registerId.length() != 0) {
            try {
                // The token is queued only when the application context is available. Any
                // exception here is caught and discarded, and the token is not sent.
                Context context = PushApplication.Companion.getAppContext();
                if (context != null) {
                    Companion.postTokenRefresh(context, registerId);
                }
            } catch (Exception e) {
            }
        } else {
            // No event reaches Dart on failure; the code's message from getErrorMessage is logged.
            Log.e(TAG, getErrorMessage(resultCode));
        }
    }

    /**
     * The remaining callbacks have empty bodies, so unregister, errors, status queries and
     * push-time results produce no Dart event.
     */
    @Override
    public void onUnRegister(int resultCode, @Nullable String extra1, @Nullable String extra2) {
    }

    @Override
    public void onError(int resultCode, @Nullable String extra1, @Nullable String extra2, @Nullable String extra3) {
    }

    @Override
    public void onGetPushStatus(int resultCode, int status) {
    }

    @Override
    public void onGetNotificationStatus(int resultCode, int status) {
    }

    @Override
    public void onSetPushTime(int resultCode, @Nullable String cycle) {
    }

    /**
     * Maps the result codes -7 through 0 and 16 to fixed Chinese messages. Any other code falls to
     * the default, which appends the number; for example, 5 gives the default prefix followed by
     * "5".
     */
    private final String getErrorMessage(int resultCode) {
        switch (resultCode) {
            case -7:
                return "注册失败";
            case -6:
                return "参数错误";
            case -5:
                return "服务端异常";
            case -4:
                return "客户端异常";
            case -3:
                return "数据解析失败";
            case -2:
                return "网络不可用";
            case -1:
                return "未知错误";
            case 0:
                return "成功";
            case 16:
                return "签名认证失败 - 请检查：1)OPPO开放平台是否配置了正确的包名和签名 2)AppKey/AppSecret是否正确";
            default:
                return "未知错误码: " + resultCode;
        }
    }

    /**
     * Has the same structure as the other receivers' Companion but without dispatch wrappers, so
     * callers use the post methods directly.
     */
    public static final class Companion {

        public Companion() {
        }

        public final void setFlutterEngine(@Nullable FlutterEngine flutterEngine) {
            OppoPushMessageReceiver.flutterEngine = flutterEngine;
        }

        /**
         * Only regId is captured by the executor task; the context is not used.
         */
        public final void postTokenRefresh(@NotNull Context context, @NotNull String regId) {
            backgroundExecutor.execute(() -> sendTokenRefresh(regId));
        }

        /**
         * Queues a notification map for delivery as onNotificationReceived, or as
         * onNotificationTapped in the next method; the map is passed unchanged.
         */
        public final void postNotificationReceived(Context context, Map<String, ? extends Object> map) {
            backgroundExecutor.execute(() -> sendNotificationReceived(map));
        }

        public final void postNotificationTapped(Context context, Map<String, ? extends Object> map) {
            backgroundExecutor.execute(() -> sendNotificationTapped(map));
        }

        // Channel calls are posted to the main thread.
        public static void sendTokenRefresh(String token) {
            // The engine is read at run time on the executor. A null engine or messenger drops the
            // event, and any exception is caught and discarded.
            FlutterEngine flutterEngine = OppoPushMessageReceiver.flutterEngine;
            try {
                BinaryMessenger binaryMessenger = (flutterEngine != null) ? flutterEngine.getDartExecutor().getBinaryMessenger() : null;
                if (binaryMessenger != null) {
                    MethodChannel methodChannel = new MethodChannel(binaryMessenger, OppoPushMessageReceiver.PUSH_CHANNEL);
                    new Handler(Looper.getMainLooper()).post(() -> invokeTokenRefresh(methodChannel, token));
                }
            } catch (Exception e) {
            }
        }

        public static void invokeTokenRefresh(MethodChannel methodChannel, String token) {
            try {
                // The token payload is tagged with vendor "oppo", so Dart can tell which push
                // service the token came from.
                Map<String, String> tokenMap = MapsKt.mapOf(
                    TuplesKt.to("token", token),
                    TuplesKt.to("vendor", "oppo")
                );
                methodChannel.invokeMethod("onTokenRefresh", tokenMap);
            } catch (Exception e) {
            }
        }

        public static void sendNotificationReceived(Map<String, ? extends Object> map) {
            FlutterEngine flutterEngine = OppoPushMessageReceiver.flutterEngine;
            try {
                BinaryMessenger binaryMessenger = (flutterEngine != null) ? flutterEngine.getDartExecutor().getBinaryMessenger() : null;
                if (binaryMessenger != null) {
                    MethodChannel methodChannel = new MethodChannel(binaryMessenger, OppoPushMessageReceiver.PUSH_CHANNEL);
                    new Handler(Looper.getMainLooper()).post(() -> invokeNotificationReceived(methodChannel, map));
                }
            } catch (Exception e) {
            }
        }

        public static void invokeNotificationReceived(MethodChannel methodChannel, Map<String, ? extends Object> map) {
            try {
                methodChannel.invokeMethod("onNotificationReceived", map);
            } catch (Exception e) {
            }
        }

        public static void sendNotificationTapped(Map<String, ? extends Object> map) {
            FlutterEngine flutterEngine = OppoPushMessageReceiver.flutterEngine;
            try {
                BinaryMessenger binaryMessenger = (flutterEngine != null) ? flutterEngine.getDartExecutor().getBinaryMessenger() : null;
                if (binaryMessenger != null) {
                    MethodChannel methodChannel = new MethodChannel(binaryMessenger, OppoPushMessageReceiver.PUSH_CHANNEL);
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
    }
}
