package com.sdk.poibase.model;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * A point of interest: its name and coordinates.
 */
public class RpcPoi implements Serializable {
    private static final long serialVersionUID = 1L;

    public String displayName;
    public double lat;
    public double lng;

    /** Named, with coordinates in range and not the 0,0 of an unset point. */
    public boolean isValid() {
        return !TextUtils.isEmpty(displayName)
                && lat >= -90 && lat <= 90 && lng >= -180 && lng <= 180
                && !(lat == 0 && lng == 0);
    }
}
