package com.didi.sdk.business.api;

import com.didi.sdk.business.api.env.EnvironmentInfoProxy;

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
     * No source in this build holds the phone number, so it is unknown (null).
     */
    public String getPhone() {
        return null;
    }
}
