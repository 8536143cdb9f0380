/*
 * Checks which receiver events reach the Dart side. Each test feeds one vendor's receiver its
 * callbacks directly, waits on DartSide for the expected number of "lanriria/push" calls, and
 * compares the method and the arguments' toString, so key order and the blank defaults for null
 * fields are part of every check.
 */
package com.lanriria.app;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.hihonor.push.sdk.HonorPushDataMsg;
import com.huawei.hms.push.RemoteMessage;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;

import io.flutter.plugin.common.MethodCall;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import wg.d_2;

@RunWith(RobolectricTestRunner.class)
public class PushReceiversTest {
    /**
     * JUnit builds a new instance per test, so each test gets a fresh MainActivity, whose engine
     * is handed to the receivers, and an empty pushCalls list.
     */
    private final DartSide dart = new DartSide();

    private static void assertCall(String method, String expectedArguments, MethodCall call) {
        assertEquals(method, call.method);
        assertEquals(expectedArguments, String.valueOf(call.arguments));
    }

    @Test
    public void honorForwardsTokenAndDataMessage() throws Exception {
        HonorPushMessageReceiver receiver = Robolectric.setupService(HonorPushMessageReceiver.class);
        receiver.onNewToken("h-token");
        // With null data, title and content are expected empty and extra holds only msg_id.
        receiver.onMessageReceived(new HonorPushDataMsg("m1", null));
        assertCall("onTokenRefresh", "{token=h-token, vendor=honor}", dart.awaitPush(1));
        assertCall("onNotificationReceived", "{title=, content=, extra={msg_id=m1}}", dart.awaitPush(2));
    }

    @Test
    public void huaweiDropsBlankTokenAndForwardsTokenAndMessage() throws Exception {
        HuaweiPushMessageReceiver receiver = Robolectric.setupService(HuaweiPushMessageReceiver.class);
        // A whitespace-only token is expected to be dropped; the final size check confirms nothing
        // else was sent.
        receiver.onNewToken("  ");
        // The two-argument overload is expected to forward the token too.
        receiver.onNewToken("hw-token", null);
        receiver.onMessageReceived(new RemoteMessage("id7", "body"));
        assertCall("onTokenRefresh", "{token=hw-token, vendor=huawei}", dart.awaitPush(1));
        assertCall("onNotificationReceived", "{content=body, message_id=id7, vendor=huawei}", dart.awaitPush(2));
        assertEquals(2, dart.pushCalls.size());
    }

    @Test
    public void xiaomiForwardsArrivedClickedAndRegisterResult() throws Exception {
        MiPushMessageReceiver receiver = new MiPushMessageReceiver();
        Context context = dart.activity;
        Map<String, String> extra = Collections.singletonMap("k", "v");
        // Null alias and account are expected to arrive as empty strings, while extra, type 1 and
        // topic pass through.
        receiver.onNotificationMessageArrived(context, new MiPushMessage("T", "C", extra, 1, "news", null, null));
        receiver.onNotificationMessageClicked(context, new MiPushMessage(null, "C", null, 0, null, "a", null));
        // A nonzero result code with reason "fail" is expected to send nothing; only the register
        // result with code 0 forwards its first argument, "mi-reg".
        receiver.onCommandResult(context, new MiPushCommandMessage("register", 70000001L, Arrays.asList("bad"), "fail"));
        receiver.onCommandResult(context, new MiPushCommandMessage("register", 0L, Arrays.asList("mi-reg"), null));
        assertCall("onNotificationReceived", "{title=T, content=C, extra={k=v}, message_type=1, topic=news, alias=, user_account=}", dart.awaitPush(1));
        assertCall("onNotificationTapped", "{title=, content=C, extra={}, message_type=0, topic=, alias=a, user_account=}", dart.awaitPush(2));
        assertCall("onTokenRefresh", "{token=mi-reg, vendor=xiaomi}", dart.awaitPush(3));
        assertEquals(3, dart.pushCalls.size());
    }

    @Test
    public void oppoForwardsOnlySuccessfulRegistration() throws Exception {
        OppoPushMessageReceiver receiver = new OppoPushMessageReceiver();
        // Code 16 fails, and code 0 with an empty id is also expected to be dropped, leaving one
        // call.
        receiver.onRegister(16, "bad", null, null);
        receiver.onRegister(0, "", null, null);
        receiver.onRegister(0, "oppo-reg", null, null);
        assertCall("onTokenRefresh", "{token=oppo-reg, vendor=oppo}", dart.awaitPush(1));
        assertEquals(1, dart.pushCalls.size());
    }

    @Test
    public void vivoForwardsNotificationAndKeepsRegId() throws Exception {
        VivoPushMessageReceiver receiver = new VivoPushMessageReceiver();
        Context context = dart.activity;
        receiver.m(context, new d_2("T", null, null, 9L, 2));
        receiver.f(context, "vivo-reg");
        assertCall("onNotificationTapped", "{title=T, content=, extra={}, message_id=9, notify_type=2}", dart.awaitPush(1));
        assertCall("onTokenRefresh", "{token=vivo-reg, vendor=vivo}", dart.awaitPush(2));
        // The id is also expected in the "vivo_push" preferences under "reg_id"; mode 0 is
        // MODE_PRIVATE.
        assertEquals("vivo-reg", context.getSharedPreferences("vivo_push", 0).getString("reg_id", null));
    }
}
