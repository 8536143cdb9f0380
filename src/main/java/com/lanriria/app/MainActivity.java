/*
 * The launcher Activity. It registers the WeChat Pay plugin with its Flutter engine and hands the
 * engine to the five push receivers, so their events reach Dart on the "lanriria/push" channel.
 */
package com.lanriria.app;

import app.pay.WechatPayPlugin;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;

import org.jetbrains.annotations.NotNull;

public final class MainActivity extends FlutterActivity {

    @Override
    public void configureFlutterEngine(@NotNull FlutterEngine flutterEngine) {
        super.configureFlutterEngine(flutterEngine);
        flutterEngine.getPlugins().add(new WechatPayPlugin());
        HonorPushMessageReceiver.Companion.attachEngine(flutterEngine);
        HuaweiPushMessageReceiver.Companion.attachEngine(flutterEngine);
        MiPushMessageReceiver.Companion.setFlutterEngine(flutterEngine);
        OppoPushMessageReceiver.Companion.setFlutterEngine(flutterEngine);
        VivoPushMessageReceiver.Companion.setFlutterEngine(flutterEngine);
    }
}
