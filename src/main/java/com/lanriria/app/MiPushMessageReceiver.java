/*
 * Receives Xiaomi push callbacks and relays them to Dart over the "lanriria/push" method channel.
 * Notification and command callbacks record the latest content, topic, alias, registration id and
 * accept-time window in instance fields. Notification data is also turned into a map, with null
 * strings replaced by "" and a null extra replaced by an empty map. Each outgoing event goes
 * through the nested Companion: a dispatch call queues work on one shared single-thread executor,
 * which looks up the static Flutter engine and then posts the invokeMethod call to the main
 * looper. The engine must be set through Companion.setFlutterEngine before events arrive, because
 * an event that finds no engine is dropped.
 */
package com.lanriria.app;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MiPushMessageReceiver extends PushMessageReceiver {

    @NotNull
    public static final Companion Companion = new Companion();
    @NotNull
    private static final String TAG = "MiPushMessageReceiver";
    @NotNull
    private static final String PUSH_CHANNEL = "lanriria/push";
    /**
     * Shared by all receiver instances and read on the executor thread each time an event is sent,
     * so if it is null at that moment the event is discarded rather than held.
     */
    @Nullable
    private static FlutterEngine flutterEngine;

    /**
     * One worker thread runs every send for this class, and the main looper runs posts in order,
     * so token and notification events reach Dart in the order they were dispatched.
     */
    private static final ExecutorService backgroundExecutor = Executors.newSingleThreadExecutor();
    /**
     * Registration id from the last successful "register" result in either onCommandResult or
     * onReceiveRegisterResult; it stays null until one arrives.
     */
    @Nullable
    private String mRegId;
    private long mResultCode = -1;
    @Nullable
    private String mReason;
    @Nullable
    private String mCommand;
    @Nullable
    private String mMessage;
    /**
     * mTopic and mAlias are written both by notification callbacks and by successful topic or
     * alias commands, so whichever ran last decides the value.
     */
    @Nullable
    private String mTopic;
    @Nullable
    private String mAlias;
    @Nullable
    private String mUserAccount;
    /**
     * Accept-time window taken from the first two arguments of a successful "accept-time" command;
     * mEndTime is null when fewer than two arguments came back.
     */
    @Nullable
    private String mStartTime;
    @Nullable
    private String mEndTime;

    @Override
    public void onNotificationMessageClicked(@NotNull Context context, @NotNull MiPushMessage miPushMessage) {
        mMessage = miPushMessage.getContent();

        // Only the first non-empty source is recorded: with topic "" and alias "a", mAlias becomes
        // "a" and mTopic keeps its previous value. TextUtils.isEmpty treats null and "" alike.
        if (!TextUtils.isEmpty(miPushMessage.getTopic())) {
            mTopic = miPushMessage.getTopic();
        } else if (!TextUtils.isEmpty(miPushMessage.getAlias())) {
            mAlias = miPushMessage.getAlias();
        } else if (!TextUtils.isEmpty(miPushMessage.getUserAccount())) {
            mUserAccount = miPushMessage.getUserAccount();
        }

        // The fields are read again from the message rather than taken from the values stored
        // above, so the map depends only on this message.
        String title = miPushMessage.getTitle();
        String content = miPushMessage.getContent();
        Map<String, String> extra = miPushMessage.getExtra();
        String topic = miPushMessage.getTopic();
        String alias = miPushMessage.getAlias();
        String userAccount = miPushMessage.getUserAccount();
        // Null strings become "" and a null extra becomes an empty map, so Dart always gets all
        // seven keys and the string and map entries are never null; message_type is passed through
        // as returned.
        Map<String, Object> notificationData = MapsKt.mapOf(
            TuplesKt.to("title", title != null ? title : ""),
            TuplesKt.to("content", content != null ? content : ""),
            TuplesKt.to("extra", extra != null ? extra : MapsKt.<String, String>emptyMap()),
            TuplesKt.to("message_type", miPushMessage.getMessageType()),
            TuplesKt.to("topic", topic != null ? topic : ""),
            TuplesKt.to("alias", alias != null ? alias : ""),
            TuplesKt.to("user_account", userAccount != null ? userAccount : "")
        );

        // Returns at once; the channel call happens later, first on the executor and then on the
        // main thread.
        Companion.dispatchNotificationTapped(Companion, context, notificationData);
    }

    /**
     * Updates the same fields and builds the same map as a tap, but the map is sent to Dart as
     * onNotificationReceived.
     */
    @Override
    public void onNotificationMessageArrived(@NotNull Context context, @NotNull MiPushMessage miPushMessage) {
        mMessage = miPushMessage.getContent();

        if (!TextUtils.isEmpty(miPushMessage.getTopic())) {
            mTopic = miPushMessage.getTopic();
        } else if (!TextUtils.isEmpty(miPushMessage.getAlias())) {
            mAlias = miPushMessage.getAlias();
        } else if (!TextUtils.isEmpty(miPushMessage.getUserAccount())) {
            mUserAccount = miPushMessage.getUserAccount();
        }

        String title = miPushMessage.getTitle();
        String content = miPushMessage.getContent();
        Map<String, String> extra = miPushMessage.getExtra();
        String topic = miPushMessage.getTopic();
        String alias = miPushMessage.getAlias();
        String userAccount = miPushMessage.getUserAccount();
        Map<String, Object> notificationData = MapsKt.mapOf(
            TuplesKt.to("title", title != null ? title : ""),
            TuplesKt.to("content", content != null ? content : ""),
            TuplesKt.to("extra", extra != null ? extra : MapsKt.<String, String>emptyMap()),
            TuplesKt.to("message_type", miPushMessage.getMessageType()),
            TuplesKt.to("topic", topic != null ? topic : ""),
            TuplesKt.to("alias", alias != null ? alias : ""),
            TuplesKt.to("user_account", userAccount != null ? userAccount : "")
        );

        Companion.dispatchNotificationReceived(Companion, context, notificationData);
    }

    @Override
    public void onCommandResult(@NotNull Context context, @NotNull MiPushCommandMessage miPushCommandMessage) {
        String command = miPushCommandMessage.getCommand();
        List<String> arguments = miPushCommandMessage.getCommandArguments();

        // Only the first two command arguments are read, and a short or null list leaves the
        // missing ones null; for example, a one-element list gives param2 == null.
        String param1 = (arguments != null && arguments.size() > 0) ? arguments.get(0) : null;
        String param2 = (arguments != null && arguments.size() > 1) ? arguments.get(1) : null;

        // With no command name no case can match, and switching on a null String would throw a
        // NullPointerException.
        if (command == null) {
            return;
        }

        switch (command) {
            case "register":
                // A result code of 0 marks success. On failure the stored registration id is left
                // as it was and nothing is sent to Dart.
                if (miPushCommandMessage.getResultCode() == 0L) {
                    mRegId = param1;
                    // A successful result with no arguments stores null and skips the token event.
                    if (param1 != null) {
                        Companion.dispatchTokenRefresh(Companion, context, param1);
                    }
                }
                break;

            case "set-alias":
                if (miPushCommandMessage.getResultCode() == 0L) {
                    mAlias = param1;
                }
                break;

            // As with set-alias, the first argument of a successful result is stored in mAlias.
            case "unset-alias":
                if (miPushCommandMessage.getResultCode() == 0L) {
                    mAlias = param1;
                }
                break;

            // Both topic commands store their first argument in mTopic, and only when the result
            // code is 0.
            case "unsubscibe-topic":
                if (miPushCommandMessage.getResultCode() == 0L) {
                    mTopic = param1;
                }
                break;

            case "subscribe-topic":
                if (miPushCommandMessage.getResultCode() == 0L) {
                    mTopic = param1;
                }
                break;

            // On success the first argument becomes the start and the second the end; with one
            // argument the end is stored as null.
            case "accept-time":
                if (miPushCommandMessage.getResultCode() == 0L) {
                    mStartTime = param1;
                    mEndTime = param2;
                }
                break;

            default:
                break;
        }
    }

    /**
     * Handles the "register" outcome with the same effects as onCommandResult: on success mRegId
     * is set and a non-null id is sent as onTokenRefresh; any other command is ignored.
     */
    @Override
    public void onReceiveRegisterResult(@NotNull Context context, @NotNull MiPushCommandMessage miPushCommandMessage) {
        String command = miPushCommandMessage.getCommand();
        List<String> arguments = miPushCommandMessage.getCommandArguments();
        String param = (arguments != null && arguments.size() > 0) ? arguments.get(0) : null;

        if ("register".equals(command)) {
            if (miPushCommandMessage.getResultCode() == 0L) {
                mRegId = param;
                if (param != null) {
                    Companion.dispatchTokenRefresh(Companion, context, param);
                }
            }
        }
    }

    /**
     * Static entry points that move events off the calling thread: post methods queue work on the
     * executor, send methods fetch the engine's messenger there, and invoke methods run on the
     * main thread to call the channel.
     */
    public static final class Companion {

        public Companion() {
        }

        /**
         * Replaces the engine for every instance. After it is set to null, events still queued are
         * dropped when they run.
         */
        public final void setFlutterEngine(@Nullable FlutterEngine flutterEngine) {
            MiPushMessageReceiver.flutterEngine = flutterEngine;
        }

        public final void postTokenRefresh(Context context, String token) {
            backgroundExecutor.execute(() -> sendTokenRefresh(token));
        }

        public final void postNotificationReceived(Context context, Map<String, ? extends Object> map) {
            backgroundExecutor.execute(() -> sendNotificationReceived(map));
        }

        public final void postNotificationTapped(Context context, Map<String, ? extends Object> map) {
            backgroundExecutor.execute(() -> sendNotificationTapped(map));
        }

        /**
         * The dispatch helpers only forward to the matching post method on the Companion instance
         * they are given.
         */
        public static void dispatchTokenRefresh(Companion companion, Context context, String token) {
            companion.postTokenRefresh(context, token);
        }

        public static void dispatchNotificationReceived(Companion companion, Context context, Map<String, ? extends Object> map) {
            companion.postNotificationReceived(context, map);
        }

        public static void dispatchNotificationTapped(Companion companion, Context context, Map<String, ? extends Object> map) {
            companion.postNotificationTapped(context, map);
        }

        // Channel calls are posted to the main thread.
        public static void sendTokenRefresh(String token) {
            // The engine is read when the task runs, not when it was queued, so an engine set
            // between dispatch and execution still receives the event.
            FlutterEngine flutterEngine = MiPushMessageReceiver.flutterEngine;
            try {
                // A null engine or messenger skips the send, and any exception from the lookup is
                // caught and discarded, so the event is lost without notice.
                BinaryMessenger binaryMessenger = (flutterEngine != null) ? flutterEngine.getDartExecutor().getBinaryMessenger() : null;
                if (binaryMessenger != null) {
                    // A new channel object is built for each event and captured by the main-thread
                    // task.
                    MethodChannel methodChannel = new MethodChannel(binaryMessenger, MiPushMessageReceiver.PUSH_CHANNEL);
                    new Handler(Looper.getMainLooper()).post(() -> invokeTokenRefresh(methodChannel, token));
                }
            } catch (Exception e) {
            }
        }

        public static void invokeTokenRefresh(MethodChannel methodChannel, String token) {
            try {
                // Dart receives {token, vendor: "xiaomi"}; the other receivers use the same
                // channel and method name with their own vendor value.
                Map<String, String> tokenMap = MapsKt.mapOf(
                    TuplesKt.to("token", token),
                    TuplesKt.to("vendor", "xiaomi")
                );
                methodChannel.invokeMethod("onTokenRefresh", tokenMap);
            } catch (Exception e) {
            }
        }

        public static void sendNotificationReceived(Map<String, ? extends Object> map) {
            FlutterEngine flutterEngine = MiPushMessageReceiver.flutterEngine;
            try {
                BinaryMessenger binaryMessenger = (flutterEngine != null) ? flutterEngine.getDartExecutor().getBinaryMessenger() : null;
                if (binaryMessenger != null) {
                    MethodChannel methodChannel = new MethodChannel(binaryMessenger, MiPushMessageReceiver.PUSH_CHANNEL);
                    new Handler(Looper.getMainLooper()).post(() -> invokeNotificationReceived(methodChannel, map));
                }
            } catch (Exception e) {
            }
        }

        public static void invokeNotificationReceived(MethodChannel methodChannel, Map<String, ? extends Object> map) {
            try {
                // The map built in the notification callback is sent unchanged as the method
                // arguments.
                methodChannel.invokeMethod("onNotificationReceived", map);
            } catch (Exception e) {
            }
        }

        public static void sendNotificationTapped(Map<String, ? extends Object> map) {
            FlutterEngine flutterEngine = MiPushMessageReceiver.flutterEngine;
            try {
                BinaryMessenger binaryMessenger = (flutterEngine != null) ? flutterEngine.getDartExecutor().getBinaryMessenger() : null;
                if (binaryMessenger != null) {
                    MethodChannel methodChannel = new MethodChannel(binaryMessenger, MiPushMessageReceiver.PUSH_CHANNEL);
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
