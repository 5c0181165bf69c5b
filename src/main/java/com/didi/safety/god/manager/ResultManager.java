package com.didi.safety.god.manager;

import com.didi.safety.onesdk.hundredseventytwofeydm.ResultCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Hands the check result (code, msg) to whoever opened the vehicle check.
 */
public class ResultManager {
    private static final ResultManager INSTANCE = new ResultManager();

    private ResultCallback callback;

    public static ResultManager getInstance() {
        return INSTANCE;
    }

    /** Set by the opener before the check starts. */
    public void setResultCallback(ResultCallback callback) {
        this.callback = callback;
    }

    public void onResult(int code, String msg) {
        if (callback == null) {
            return;
        }
        JSONObject result = new JSONObject();
        try {
            result.put("code", code);
            result.put("msg", msg);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        callback.onResult(result);
    }
}
