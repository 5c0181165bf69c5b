/*
 * Declares the two request forms that a pay bridge delegates to.
 */
package com.didi.payment.base.hundredseventytwonabuwbbqb;

import android.content.Context;

public interface BridgeListener {

    void request(Context context, String appId, ResultCallback callback);

    void request(ResultCallback callback);
}
