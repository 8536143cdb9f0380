/*
 * The Application. It keeps its context in a static field once created, so code that runs outside
 * an Activity, such as OppoPushMessageReceiver, can reach it through Companion.getAppContext().
 */
package com.lanriria.app;

import android.app.Application;
import android.content.Context;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PushApplication extends Application {

    @NotNull
    public static final Companion Companion = new Companion();
    @Nullable
    private static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
    }

    public static final class Companion {

        public Companion() {
        }

        @Nullable
        public final Context getAppContext() {
            return PushApplication.appContext;
        }
    }
}
