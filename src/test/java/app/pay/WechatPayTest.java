/*
 * Checks the "lanriria.wechat_pay" channel and the WeChat pay return path. The first test calls
 * the channel through DartSide and compares the replies in call order; the second queues two
 * pending results in PayResultDispatcher, then has Robolectric start WXPayEntryActivity with a
 * WeChat-style response and checks which result that response completes.
 */
package app.pay;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.lanriria.app.DartSide;
import com.lanriria.app.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;

import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WechatPayTest {
    private final DartSide dart = new DartSide();

    /**
     * Builds a fresh map on each call, so one test can alter an entry without touching later
     * calls; each of the seven keys maps to its own name plus "-1", e.g. "appId" to "appId-1".
     */
    private static Map<String, String> payArguments() {
        Map<String, String> arguments = new HashMap<>();
        for (String key : new String[]{"appId", "partnerId", "prepayId", "packageValue", "nonceStr", "timeStamp", "sign"}) {
            arguments.put(key, key + "-1");
        }
        return arguments;
    }

    @Test
    public void payChecksArgumentsAndWeChat() {
        Map<String, String> arguments = payArguments();
        // A sign of a single space is expected to count as incomplete, so this call gets
        // INVALID_ARGS.
        arguments.put("sign", " ");
        dart.callPay("pay", arguments);
        // Complete arguments pass validation but are expected to stop at the WeChat install check.
        dart.callPay("pay", payArguments());
        dart.callPay("isWechatInstalled", null);
        dart.callPay("initialize", null);
        dart.callPay("refund", null);
        // The replies line up with the calls in order because callPay idles the main looper after
        // each call before the next one starts.
        assertEquals(Arrays.asList(
                Arrays.asList("error", "INVALID_ARGS", "WeChat pay params are incomplete"),
                Arrays.asList("error", "WECHAT_NOT_INSTALLED", "请先安装微信"),
                Arrays.asList("success", false),
                Arrays.asList("success", true),
                Arrays.asList("notImplemented")), dart.payReplies);
    }

    /**
     * Unlike DartSide, records only the result, the error code or "notImplemented", so a list
     * prints as [{errCode=-2, errStr=cancelled}].
     */
    private static MethodChannel.Result recorder(List<Object> replies) {
        return new MethodChannel.Result() {
            @Override
            public void success(Object result) {
                replies.add(result);
            }

            @Override
            public void error(String errorCode, String errorMessage, Object errorDetails) {
                replies.add(errorCode);
            }

            @Override
            public void notImplemented() {
                replies.add("notImplemented");
            }
        };
    }

    /**
     * The SDK accepts only WeChat's own signed package as installed, so "pay" cannot get past its
     * install check here; the pending results are handed to the dispatcher as handlePay does.
     */
    @Test
    public void payResponseFromWeChatReachesPendingResult() {
        List<Object> first = new ArrayList<>();
        List<Object> second = new ArrayList<>();
        PayResultDispatcher.INSTANCE.startPayRequest("appId-1", recorder(first));
        // Starting a second request is expected to complete the first pending result with errCode
        // -1.
        PayResultDispatcher.INSTANCE.startPayRequest("appId-1", recorder(second));
        DartSide.idle();
        assertEquals("[{errCode=-1, errStr=新的微信支付请求已发起}]", first.toString());
        PayResp resp = new PayResp();
        resp.errCode = -2;
        resp.errStr = "cancelled";
        // Mirrors what WeChat sends back: the package and class route the message to
        // WXPayEntryActivity, the appid in content matches "appId-1", and toBundle writes the
        // response into the bundle.
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = "com.lanriria.app";
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.token = "com.tencent.mm.openapi.token";
        args.content = "weixin://sendresp?appid=appId-1";
        args.bundle = new android.os.Bundle();
        resp.toBundle(args.bundle);
        Application app = RuntimeEnvironment.getApplication();
        MMessageActV2.send(app, args);
        Intent intent = shadowOf(app).getNextStartedActivity();
        // WeChat's own intent also carries its token under this key.
        intent.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        // setup runs onCreate, which passes the intent to handleIntent; reaching onResp forwards
        // the response and calls finish, which the next check relies on.
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class, intent).setup().get();
        DartSide.idle();
        assertEquals(true, entry.isFinishing());
        assertEquals("[{errCode=-2, errStr=cancelled}]", second.toString());
        // first still holds its single -1 reply, so the response reached only the newest request.
        assertEquals(1, first.size());
    }
}
