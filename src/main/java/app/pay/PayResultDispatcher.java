/*
 * Holds the single outstanding Flutter pay result between sending a WeChat request and receiving
 * its response, in static fields shared by all callers. startPayRequest stores the result and app
 * ID. onPayResponse, or a direct dispatchResult call, then completes it once with an
 * errCode/errStr map posted to the main looper.
 */
package app.pay;

import android.os.Handler;
import android.os.Looper;

import com.tencent.mm.opensdk.modelbase.BaseResp;

import io.flutter.plugin.common.MethodChannel;

import java.util.Map;

import kotlin.TuplesKt;

import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PayResultDispatcher {
    @NotNull
    public static final PayResultDispatcher INSTANCE = new PayResultDispatcher();
    /**
     * The app ID of the latest request; volatile so readers on other threads see the newest value.
     */
    @NotNull
    public static volatile String appId = "";
    @NotNull
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    @Nullable
    public static MethodChannel.Result pendingResult;

    @NotNull
    public final String getAppId() {
        return appId;
    }

    public final void startPayRequest(@NotNull String appId, @NotNull MethodChannel.Result result) {
        // A new request supersedes any pending one, which is completed with ERR_COMM.
        dispatchResult(MapsKt.mapOf(TuplesKt.to("errCode", BaseResp.ErrCode.ERR_COMM), TuplesKt.to("errStr", "新的微信支付请求已发起")));
        // Set only after the old result has been dispatched; setting it earlier would make that
        // dispatch complete the new result instead.
        PayResultDispatcher.appId = appId;
        pendingResult = result;
    }

    public final void onPayResponse(@NotNull BaseResp resp) {
        String str = resp.errStr;
        if (str == null) {
            str = "";
        }
        dispatchResult(MapsKt.mapOf(TuplesKt.to("errCode", resp.errCode), TuplesKt.to("errStr", str)));
    }

    public final void dispatchResult(@NotNull Map<String, ? extends Object> payload) {
        MethodChannel.Result pending = pendingResult;
        if (pending == null) {
            return;
        }
        // Clearing the field before posting means each result gets exactly one reply; a later
        // dispatch with nothing pending is dropped.
        pendingResult = null;
        // Posting to the main looper lets callers on any thread complete the Flutter result on the
        // platform thread.
        mainHandler.post(() -> pending.success(payload));
    }
}
