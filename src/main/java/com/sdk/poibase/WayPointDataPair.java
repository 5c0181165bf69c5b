/*
 * Describes one waypoint: its address and city, an address type, whether it has been passed,
 * whether it can be edited, and the source it came from. Instances can be serialized.
 */
package com.sdk.poibase;

import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.city.RpcCity;

import java.io.Serializable;

public class WayPointDataPair implements Serializable {

    private static final long serialVersionUID = 44383079964702234L;

    /**
     * Public and non-final, so other code can reassign these source labels at runtime.
     */
    public static String SUG_SOURCE = "sug";
    public static String REC_SOURCE = "rec";

    public int addressType;

    public boolean isHasPass = false;

    /**
     * 地址是否可编辑，默认：可编辑
     */
    public boolean isEnableEdit = true;

    /**
     * Starts empty, matching neither SUG_SOURCE nor REC_SOURCE until it is set.
     */
    public String sourceType = "";

    public RpcPoi rpcPoi;

    public RpcCity rpcCity;


    public WayPointDataPair() {

    }


    /**
     * Fields not given here keep their defaults: editable, an empty source type, and no city.
     */
    public WayPointDataPair(int addressType, boolean isHasPass, RpcPoi rpcPoi) {
        this.addressType = addressType;
        this.isHasPass = isHasPass;
        this.rpcPoi = rpcPoi;
    }


    @Override
    public String toString() {
        // Prints only the address type and the RpcPoi; the ternary prints "null" just as plain
        // concatenation would.
        return "WayPointDataPair{" +
                "addressType=" + addressType +
                ", mRpcPoi=" + (rpcPoi == null ? "null" : rpcPoi) +
                '}';
    }
}
