package com.peltelin.driver.app;

import android.app.Application;

import com.didichuxing.afanty.feedback.util.FeedbackCacheDir;
import com.lorretro.libdynamic.KfDynamic;
import com.lorretro.libdynamic.KfDynamicConfig;
import com.peltelin.driver.app.third.broadorder.BroadOrderInitHelper;
import com.peltelin.driver.app.third.hundredseventytwoeavec.ConfigInitHelper;
import com.peltelin.driver.app.third.hundredseventytwoiolvgar.ToastInitHelper;
import com.peltelin.driver.app.third.hundredseventytwokrxvxs.PushInitHelper;
import com.peltelin.driver.app.third.location.LocationInitHelper;
import com.peltelin.driver.app.third.log.LogInitHelper;
import com.peltelin.driver.app.third.map.MapInitHelper;
import com.peltelin.driver.app.third.prism.PrismInitHelper;
import com.peltelin.driver.util.HookUtil;

/**
 * The application: sets up every SDK module once, when the process starts.
 */
public class DriverApp extends Application {

    private static DriverApp instance;

    public static DriverApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        LogInitHelper.init(this);
        ConfigInitHelper.init(this);
        ToastInitHelper.init(this);
        LocationInitHelper.init(this);
        MapInitHelper.init(this);
        PushInitHelper.init(this);
        BroadOrderInitHelper.init(this);
        PrismInitHelper.init(this);
        KfDynamic.INSTANCE.initialize(new KfDynamicConfig(this));
        HookUtil.registerHookToggle();
        FeedbackCacheDir.initCacheDir(this);
    }
}
