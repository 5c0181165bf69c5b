package com.didi.sdk.business.api;

import com.didi.sdk.business.api.env.EnvironmentInfoProxy;
import com.didi.unifylogin.api.LoginInfoApi;

/**
 * The logged-in driver, as the host's EnvironmentInfo gives it. Every getter is null while logged
 * out.
 */
public class DriverInfoService {

    private static final class InstanceHolder {
        static final DriverInfoService INSTANCE = new DriverInfoService();
    }

    public static DriverInfoService getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private DriverInfoService() {
    }

    public String getDriverId() {
        return EnvironmentInfoProxy.getInstance().getUid();
    }

    public String getToken() {
        return EnvironmentInfoProxy.getInstance().getToken();
    }

    /**
     * The login ticket is the session token.
     */
    public String getTicket() {
        return getToken();
    }

    /**
     * The signed-in driver's phone number, from the login SDK.
     */
    public String getPhone() {
        return LoginInfoApi.getPhone();
    }
}
