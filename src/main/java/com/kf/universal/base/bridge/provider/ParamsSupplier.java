/*
 * Callback interface returning extra string values, registered through
 * BridgeManager.registerParamsSupplier.
 */
package com.kf.universal.base.bridge.provider;

import java.util.HashMap;

public interface ParamsSupplier {
    /**
     * 获取额外的信息
     * @return extras
     */
    HashMap<String, String> getExtras();
}
