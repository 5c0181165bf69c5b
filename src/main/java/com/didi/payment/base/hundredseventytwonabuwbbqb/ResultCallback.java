/*
 * Receives the BridgeMessage a bridge request produces.
 */
package com.didi.payment.base.hundredseventytwonabuwbbqb;

public interface ResultCallback {
    void onResult(BridgeMessage message);
}
