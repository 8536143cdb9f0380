/*
 * Receives Huawei HMS token and message callbacks and forwards them to Dart as onTokenRefresh or
 * onNotificationReceived over the lanriria/push channel. Both paths go through
 * Companion.enqueueMessage, which runs on a single-thread executor, reads the statically attached
 * engine and posts the channel call to the main looper. If no engine is attached when the task
 * runs, the event is dropped.
 */
package com.lanriria.app;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.huawei.hms.push.HmsMessageService;
import com.huawei.hms.push.RemoteMessage;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodChannel;

import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.TuplesKt;

import kotlin.collections.MapsKt;

public final class HuaweiPushMessageReceiver extends HmsMessageService {
   @NotNull
   public static final HuaweiPushMessageReceiver.Companion Companion;
   @NotNull
   private static final String TAG = "HuaweiPushReceiver";
   @NotNull
   private static final String PUSH_CHANNEL = "lanriria/push";
   @Nullable
   private static FlutterEngine flutterEngine;
   /**
    * One thread runs tasks in submission order, so a token update and a message keep their
    * relative order on the way to the main thread.
    */
   private static final ExecutorService backgroundExecutor;

   private final void handleNewToken(String token) {
      // A token for which StringsKt.isBlank is true is dropped before anything is queued.
      if (StringsKt.isBlank(token)) {
         return;
      }
      Map payload = MapsKt.mapOf(TuplesKt.to("token", token), TuplesKt.to("vendor", "huawei"));
      Companion.enqueueMessage("onTokenRefresh", payload);
   }

   /**
    * Both onNewToken overloads share handleNewToken, so this variant does not use its Bundle.
    */
   @Override
   public void onNewToken(@NotNull String token, @NotNull Bundle bundle) {
      this.handleNewToken(token);
   }

   @Override
   public void onNewToken(@NotNull String token) {
      this.handleNewToken(token);
   }

   @Override
   public void onMessageReceived(@NotNull RemoteMessage message) {
      // content holds whatever getData returns, and the vendor tag huawei sets these payloads
      // apart from Honor ones, which use msg_id inside an extra map instead.
      Map payload = MapsKt.mapOf(TuplesKt.to("content", message.getData()), TuplesKt.to("message_id", message.getMessageId()), TuplesKt.to("vendor", "huawei"));
      Companion.enqueueMessage("onNotificationReceived", payload);
   }

   static {
      Companion = new HuaweiPushMessageReceiver.Companion();
      backgroundExecutor = Executors.newSingleThreadExecutor();
   }

   public static final class Companion {
      public Companion() {
      }

      public final void attachEngine(@Nullable FlutterEngine engine) {
         HuaweiPushMessageReceiver.flutterEngine = engine;
      }

      /**
       * The Dart method name is passed in, so token and message events share this one path.
       */
      public final void enqueueMessage(String method, Map<String, ?> payload) {
         HuaweiPushMessageReceiver.backgroundExecutor.execute(() -> {
            FlutterEngine engine = HuaweiPushMessageReceiver.flutterEngine;
            // With no engine attached yet, the event is lost rather than retried.
            if (engine == null) {
               return;
            }
            // Method channel calls have to be made on the main thread
            new Handler(Looper.getMainLooper()).post(() -> new MethodChannel(engine.getDartExecutor().getBinaryMessenger(), PUSH_CHANNEL).invokeMethod(method, payload));
         });
      }
   }
}
