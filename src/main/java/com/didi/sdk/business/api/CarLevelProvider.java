package com.didi.sdk.business.api;

/**
 * The driver's car level, as the driver profile gives it; "" until known.
 */
public class CarLevelProvider {

    private static final class InstanceHolder {
        static final CarLevelProvider INSTANCE = new CarLevelProvider();
    }

    public static CarLevelProvider getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private volatile Object carLevel = "";

    private CarLevelProvider() {
    }

    public Object getCarLevel() {
        return carLevel;
    }

    /**
     * Called when the driver profile is loaded.
     */
    public void setCarLevel(Object carLevel) {
        this.carLevel = carLevel != null ? carLevel : "";
    }
}
