package com.peltelin.driver.order_serving.serving.model;

import com.google.gson.annotations.SerializedName;

/**
 * One order as the server sends it and the order cache keeps it (Gson model).
 */
public class NOrderInfo {

    /** Status of an order whose trip is under way. */
    public static final int STATUS_IN_TRIP = 4;

    @SerializedName("oid")
    public String mOrderId;
    @SerializedName("status")
    public int mStatus;
    @SerializedName("to_lat")
    public double mToLat;
    @SerializedName("to_lng")
    public double mToLng;

    /**
     * The end-charge monitor only watches an order that is in its trip and has a destination.
     */
    public boolean isEndChargeEligible() {
        return mStatus == STATUS_IN_TRIP && (mToLat != 0 || mToLng != 0);
    }
}
