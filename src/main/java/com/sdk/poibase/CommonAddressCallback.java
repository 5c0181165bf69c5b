/*
 * Declares the callback invoked when a common address is selected.
 */
package com.sdk.poibase;

//常用地址的回调
public interface CommonAddressCallback {
    void onCommonAddressSelected();

}
