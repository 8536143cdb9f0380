/*
 * The Activity WeChat opens with its pay response. It hands the intent to the SDK, passes the
 * response to PayResultDispatcher, which completes the pending Flutter pay result, and finishes.
 */
package com.lanriria.app.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.pay.PayResultDispatcher;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    @Nullable
    private IWXAPI api;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The app ID of the pay request that is waiting for this response.
        api = WXAPIFactory.createWXAPI(this, PayResultDispatcher.INSTANCE.getAppId());
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(@NotNull BaseReq req) {
    }

    @Override
    public void onResp(@NotNull BaseResp resp) {
        PayResultDispatcher.INSTANCE.onPayResponse(resp);
        finish();
    }
}
