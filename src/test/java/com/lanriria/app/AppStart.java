/*
 * Runs the start example end to end: two pay calls whose replies are printed, then one token event
 * per push vendor. Each token becomes one call on "lanriria/push", so the loop waits for calls one
 * to five and prints each.
 */
package com.lanriria.app;

import com.xiaomi.mipush.sdk.MiPushCommandMessage;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start example: Robolectric creates PushApplication from the manifest and DartSide launches
 * MainActivity; then it prints what the Dart side sees on both channels.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        DartSide dart = new DartSide();
        // getAppContext is non-null here only because Robolectric ran PushApplication.onCreate
        // before the test.
        System.out.println("Started " + dart.activity.getClass().getName() + " in " + PushApplication.Companion.getAppContext());
        dart.callPay("initialize", null);
        Map<String, String> pay = new HashMap<>();
        pay.put("appId", "wx123");
        // Only appId is set, so this reply, at index 1 after initialize, shows how incomplete
        // arguments are rejected.
        dart.callPay("pay", pay);
        System.out.println("lanriria.wechat_pay initialize -> " + dart.payReplies.get(0));
        System.out.println("lanriria.wechat_pay pay with empty arguments -> " + dart.payReplies.get(1));
        Robolectric.setupService(HonorPushMessageReceiver.class).onNewToken("honor-token");
        Robolectric.setupService(HuaweiPushMessageReceiver.class).onNewToken("huawei-token");
        // Result code 0 on the register command is what lets the first argument through as the
        // token.
        new MiPushMessageReceiver().onCommandResult(dart.activity, new MiPushCommandMessage("register", 0L, List.of("xiaomi-token"), null));
        new OppoPushMessageReceiver().onRegister(0, "oppo-token", null, null);
        new VivoPushMessageReceiver().f(dart.activity, "vivo-token");
        for (int i = 1; i <= 5; i++) {
            System.out.println("lanriria/push " + dart.awaitPush(i).method + " " + dart.pushCalls.get(i - 1).arguments);
        }
    }
}
