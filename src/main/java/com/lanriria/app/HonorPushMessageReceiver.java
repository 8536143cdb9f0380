/*
 * Receives Honor push callbacks and forwards new tokens and incoming data messages to Dart over
 * the lanriria/push method channel. Each callback hands its work to one shared single-thread
 * executor, which reads the static engine and posts the channel call to the main looper.
 * attachEngine must have set a non-null engine by the time a task runs; otherwise that event is
 * silently dropped and is not kept for a later engine.
 */
package com.lanriria.app;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.hihonor.push.sdk.HonorMessageService;
import com.hihonor.push.sdk.HonorPushDataMsg;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;

import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.TuplesKt;

import kotlin.collections.MapsKt;

public final class HonorPushMessageReceiver extends HonorMessageService {
   @NotNull
   public static final HonorPushMessageReceiver.Companion Companion;
   @NotNull
   public static final String TAG = "HonorPushMessageReceiver";
   @NotNull
   public static final String PUSH_CHANNEL = "lanriria/push";
   /**
    * Read when each queued task runs, not when it was submitted, so an engine attached in between
    * still receives the event.
    */
   @Nullable
   public static FlutterEngine flutterEngine;
   /**
    * A single thread runs tasks in submission order, so tokens and messages reach the main looper
    * in the order the callbacks arrived.
    */
   public static final ExecutorService backgroundExecutor;

   @Override
   public void onNewToken(@NotNull String pushToken) {
      Companion.enqueueToken(this, pushToken);
   }

   @Override
   public void onMessageReceived(@NotNull HonorPushDataMsg msg) {
      String data = msg.getData();
      // The payload's title is always empty, content is the raw data string or empty when it is
      // null, and extra is a one-entry map holding msg_id.
      Map payload = MapsKt.mapOf(TuplesKt.to("title", ""), TuplesKt.to("content", data != null ? data : ""), TuplesKt.to("extra", MapsKt.mapOf(TuplesKt.to("msg_id", msg.getMsgId()))));
      Companion.enqueueMessage(this, payload);
   }

   static {
      Companion = new HonorPushMessageReceiver.Companion();
      backgroundExecutor = Executors.newSingleThreadExecutor();
   }

   public static final class Companion {
      public Companion() {
      }

      public final void attachEngine(@Nullable FlutterEngine engine) {
         HonorPushMessageReceiver.flutterEngine = engine;
      }

      /**
       * Forwards the token as onTokenRefresh with a fixed vendor value of honor, so Dart can tell
       * which push service produced it.
       */
      public final void enqueueToken(@NotNull Context context, @NotNull String token) {
         HonorPushMessageReceiver.backgroundExecutor.execute(() -> {
            FlutterEngine engine = HonorPushMessageReceiver.flutterEngine;
            if (engine != null) {
               BinaryMessenger binaryMessenger = engine.getDartExecutor().getBinaryMessenger();
               // A new channel object is built for each event; tokens and notifications share the
               // channel name and are told apart only by method name.
               MethodChannel channel = new MethodChannel(binaryMessenger, PUSH_CHANNEL);
               // Method channel calls have to be made on the main thread
               new Handler(Looper.getMainLooper()).post(() -> channel.invokeMethod("onTokenRefresh", MapsKt.mapOf(TuplesKt.to("token", token), TuplesKt.to("vendor", "honor"))));
            }
         });
      }

      /**
       * Forwards the already built payload unchanged as onNotificationReceived.
       */
      public final void enqueueMessage(Context context, Map<String, ?> payload) {
         HonorPushMessageReceiver.backgroundExecutor.execute(() -> {
            FlutterEngine engine = HonorPushMessageReceiver.flutterEngine;
            if (engine != null) {
               BinaryMessenger binaryMessenger = engine.getDartExecutor().getBinaryMessenger();
               MethodChannel channel = new MethodChannel(binaryMessenger, PUSH_CHANNEL);
               // Method channel calls have to be made on the main thread
               new Handler(Looper.getMainLooper()).post(() -> channel.invokeMethod("onNotificationReceived", payload));
            }
         });
      }
   }
}
