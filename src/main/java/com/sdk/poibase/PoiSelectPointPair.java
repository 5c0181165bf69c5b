/*
 * Pairs an address with its city, along with the address and source type codes, and can be
 * serialized or copied. copy and clone both go through Object.clone, so a copy shares the same
 * RpcPoi and RpcCity objects as the original.
 */
package com.sdk.poibase;

import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.city.RpcCity;

import java.io.Serializable;

// 一对[地址，城市] 的实体类
public class PoiSelectPointPair implements Serializable, Cloneable {

    private static final long serialVersionUID = -8924097149589702118L;

    public int addressType;

    public RpcPoi rpcPoi;

    public int sourceType;

    public RpcCity rpcCity;

    public PoiSelectPointPair() {
    }

    public PoiSelectPointPair(RpcPoi rpcPoi) {
        this.rpcPoi = rpcPoi;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return copy();
    }

    public boolean isRpcPoiValid() {
        // False when no RpcPoi is set, otherwise whatever RpcPoi.isValid reports.
        return rpcPoi != null && rpcPoi.isValid();
    }

    public PoiSelectPointPair copy() {
        PoiSelectPointPair copy = null;
        try {
            // The superclass is Object, so this is a field-by-field copy and the referenced
            // objects are not duplicated.
            copy = (PoiSelectPointPair) super.clone();
        } catch (CloneNotSupportedException e) {
            // Cannot be reached while the class implements Cloneable; if it is, null is returned.
            e.printStackTrace();
        }
        return copy;
    }

    @Override
    public String toString() {
        return "PoiSelectPointPair{" +
                "addressType=" + addressType +
                ", rpcPoi=" + rpcPoi +
                ", sourceType=" + sourceType +
                ", rpcCity=" + rpcCity +
                '}';
    }
}
