package com.sdk.poibase;

import com.didi.sdk.business.api.env.EnvironmentInfoProxy;

/**
 * Switch of MapLogger's second output, the "maplog" logger: on in the host's debug builds.
 */
public class LogSwitch {

    public static boolean isEnabled() {
        return EnvironmentInfoProxy.getInstance().isDebug();
    }
}
