/*
 * Stores the application in a static field during onCreate so static helpers can reach a context.
 * getAppContext returns null until that has run.
 */
package com.example.a14409.countdownday.ui;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.Utils;
import com.example.a14409.countdownday.R;
import com.tencent.bugly.Bugly;

public class MyApplication extends Application {

    private static Context appContext;

    public static Context getAppContext() {
        return appContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
        Utils.init(this);
        Bugly.init(this, getString(R.string.bugly_app_id), false);
    }
}
