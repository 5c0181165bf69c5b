/*
 * Callback taking a result as a String or a JSONObject; implementers must handle both overloads.
 */
package com.didi.safety.onesdk.hundredseventytwofeydm;

import org.json.JSONObject;

public interface ResultCallback {
    void onResult(String result);

    void onResult(JSONObject result);
}
