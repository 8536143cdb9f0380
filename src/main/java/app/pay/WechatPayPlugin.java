/*
 * Bridges a Flutter method channel to the WeChat open SDK on Android. Engine attach and detach set
 * up and tear down the channel and application context, while the activity callbacks track the
 * current Activity. onMethodCall routes three method names. The pay path validates seven string
 * arguments, checks that WeChat is installed and supported, then hands the channel result to
 * PayResultDispatcher before sending the PayReq. The reply therefore arrives later, when the
 * dispatcher completes the result, rather than when handlePay returns.
 */
package app.pay;

import android.app.Activity;
import android.content.Context;

import kotlin.text.StringsKt;

import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.List;

import kotlin.TuplesKt;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class WechatPayPlugin implements FlutterPlugin, MethodChannel.MethodCallHandler, ActivityAware {
    /**
     * The Dart side must open a channel with this same name.
     */
    @NotNull
    public static final String CHANNEL_NAME = "lanriria.wechat_pay";
    @NotNull
    public static final Companion Companion = new Companion();
    /**
     * The current Activity while one is attached; it is null between a detach and the next
     * reattach.
     */
    @Nullable
    public Activity activity;
    /**
     * The application context set on engine attach and cleared on engine detach;
     * isWeChatAppInstalled tries it before the Activity.
     */
    @Nullable
    public Context appContext;
    @Nullable
    public MethodChannel methodChannel;

    public static final class Companion {
        public Companion() {
        }
    }

    @Override
    public void onAttachedToEngine(@NotNull FlutterPlugin.FlutterPluginBinding binding) {
        this.appContext = binding.getApplicationContext();
        methodChannel = new MethodChannel(binding.getBinaryMessenger(), CHANNEL_NAME);
        // Once registered, every call on this channel arrives in onMethodCall on the platform
        // thread.
        methodChannel.setMethodCallHandler(this);
    }

    @Override
    public void onDetachedFromEngine(@NotNull FlutterPlugin.FlutterPluginBinding binding) {
        if (methodChannel != null) {
            // Removing the handler stops the channel from calling into this instance after detach.
            methodChannel.setMethodCallHandler(null);
        }
        this.methodChannel = null;
        this.appContext = null;
    }

    @Override
    public void onAttachedToActivity(@NotNull ActivityPluginBinding binding) {
        this.activity = binding.getActivity();
    }

    @Override
    public void onDetachedFromActivityForConfigChanges() {
        // While no Activity is attached, handlePay falls back to appContext until
        // onReattachedToActivityForConfigChanges supplies the new Activity.
        this.activity = null;
    }

    @Override
    public void onReattachedToActivityForConfigChanges(@NotNull ActivityPluginBinding binding) {
        this.activity = binding.getActivity();
    }

    @Override
    public void onDetachedFromActivity() {
        this.activity = null;
    }

    @Override
    public void onMethodCall(@NotNull MethodCall call, @NotNull MethodChannel.Result result) {
        String str = call.method;
        if (str != null) {
            // Any other method name falls through to notImplemented.
            switch (str) {
                case "pay":
                    handlePay(call, result);
                    return;
                case "isWechatInstalled":
                    // A missing appId is passed on as null, and isWeChatAppInstalled turns it
                    // into an empty string.
                    result.success(isWeChatAppInstalled(call.argument("appId")));
                    return;
                case "initialize":
                    // Reports success without touching the SDK; the app is registered with
                    // WeChat on each pay call instead.
                    result.success(Boolean.TRUE);
                    return;
            }
        }
        result.notImplemented();
    }

    /**
     * Tries the application context first and then the Activity; with neither available it answers
     * false rather than failing.
     */
    public final boolean isWeChatAppInstalled(String appId) {
        Context context = this.appContext;
        if (context == null) {
            context = this.activity;
            if (context == null) {
                return false;
            }
        }
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId == null ? "" : appId, false);
        return api.isWXAppInstalled();
    }

    public final void handlePay(MethodCall call, MethodChannel.Result result) {
        // Unlike the install check, this tries the Activity first and uses the application context
        // only as a fallback.
        Context context = this.activity;
        if (context == null) {
            context = this.appContext;
        }
        if (context == null) {
            result.error("NO_CONTEXT", "Android context is unavailable", null);
            return;
        }
        // Each of the seven required arguments defaults to an empty string when absent, so a
        // missing key and a blank value both fail the check below.
        String appId = call.argument("appId");
        if (appId == null) {
            appId = "";
        }
        String partnerId = call.argument("partnerId");
        if (partnerId == null) {
            partnerId = "";
        }
        String prepayId = call.argument("prepayId");
        if (prepayId == null) {
            prepayId = "";
        }
        String packageValue = call.argument("packageValue");
        if (packageValue == null) {
            packageValue = "";
        }
        String nonceStr = call.argument("nonceStr");
        if (nonceStr == null) {
            nonceStr = "";
        }
        String timeStamp = call.argument("timeStamp");
        if (timeStamp == null) {
            timeStamp = "";
        }
        String sign = call.argument("sign");
        if (sign == null) {
            sign = "";
        }
        List<String> params = CollectionsKt.listOf(appId, partnerId, prepayId, packageValue, nonceStr, timeStamp, sign);
        // The first blank value, including one made only of whitespace, stops with INVALID_ARGS
        // before the SDK is used.
        for (String param : params) {
            if (StringsKt.isBlank(param)) {
                result.error("INVALID_ARGS", "WeChat pay params are incomplete", null);
                return;
            }
        }
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId, true);
        // The app ID is registered on every call, before the install and version checks run.
        api.registerApp(appId);
        if (!api.isWXAppInstalled()) {
            result.error("WECHAT_NOT_INSTALLED", "请先安装微信", null);
            return;
        }
        // If the support level reported by the SDK is below the one pay needs, the call answers
        // WECHAT_PAY_UNSUPPORTED and sends nothing.
        if (api.getWXAppSupportAPI() < Build.PAY_SUPPORTED_SDK_INT) {
            result.error("WECHAT_PAY_UNSUPPORTED", "当前微信版本不支持支付", null);
            return;
        }
        PayReq payReq = new PayReq();
        payReq.appId = appId;
        payReq.partnerId = partnerId;
        payReq.prepayId = prepayId;
        payReq.packageValue = packageValue;
        payReq.nonceStr = nonceStr;
        payReq.timeStamp = timeStamp;
        payReq.sign = sign;
        // orderNo is not validated; it is carried as extData and may be null.
        payReq.extData = call.argument("orderNo");
        // The result is handed to the dispatcher before sendReq, so a response arriving through
        // onPayResponse finds it waiting. This also completes any earlier pending pay call with
        // errCode -1.
        PayResultDispatcher.INSTANCE.startPayRequest(appId, result);
        boolean sent = api.sendReq(payReq);
        if (!sent) {
            // If the request was not sent, the same result is completed at once with
            // ERR_SENT_FAILED.
            // Otherwise the method returns without replying, and the reply comes later from the
            // dispatcher.
            PayResultDispatcher.INSTANCE.dispatchResult(MapsKt.mapOf(TuplesKt.to("errCode", BaseResp.ErrCode.ERR_SENT_FAILED), TuplesKt.to("errStr", "微信支付请求发送失败")));
        }
    }
}
