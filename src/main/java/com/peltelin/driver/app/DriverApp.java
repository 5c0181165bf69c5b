/*
 * Starts the process by first recording the application instance for static lookup. It then gives
 * Apollo a supplier of global toggle params, runs each SDK module's init helper in sequence, and
 * finishes with the dynamic-page library, the hook toggle and the feedback cache directory. Other
 * code reaches the application through getInstance, which stays null until onCreate has run.
 */
package com.peltelin.driver.app;

import android.app.Application;

import com.didi.sdk.business.api.env.EnvironmentInfoProxy;
import com.didi.sdk.foundation.apollo.core.RequestHandlerImpl;
import com.didichuxing.afanty.feedback.util.FeedbackCacheDir;
import com.didichuxing.apollo.sdk.Apollo;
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

import java.util.HashMap;
import java.util.Map;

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
        // Set before any helper runs, so that code calling AppConfig.getContext or
        // DriverEnvironmentInfo during the init calls below finds a context rather than null.
        instance = this;
        // Passes apolloGlobalParams as a method reference, so the map is built whenever the
        // handler asks for it rather than once here.
        Apollo.setRequestHandler(new RequestHandlerImpl(DriverApp::apolloGlobalParams));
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

    /** The host identity added to every toggle request; uid and token only when signed in. */
    private static Map<String, Object> apolloGlobalParams() {
        // With DriverEnvironmentInfo behind the proxy, getCityId answers 0, so city_id is sent as
        // 0.
        EnvironmentInfoProxy env = EnvironmentInfoProxy.getInstance();
        Map<String, Object> params = new HashMap<>();
        String uid = env.getUid();
        String token = env.getToken();
        // A null uid or token leaves its key out of the map instead of sending null; an empty
        // string would still be sent.
        if (uid != null) {
            params.put("uid", uid);
        }
        if (token != null) {
            params.put("token", token);
        }
        params.put("city_id", env.getCityId());
        return params;
    }
}
