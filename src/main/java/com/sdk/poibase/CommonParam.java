package com.sdk.poibase;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Base of the poi request params: the keys every poi request carries.
 */
public class CommonParam implements Serializable {
    private static final long serialVersionUID = 1L;

    public String userId;

    /** A fresh map each call: user_id when set, and the app version. */
    protected Map<String, Object> buildCommonParams(Context context) {
        Map<String, Object> params = new HashMap<>();
        if (!TextUtils.isEmpty(userId)) {
            params.put("user_id", userId);
        }
        if (context != null) {
            try {
                PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                if (info.versionName != null) {
                    params.put("app_version", info.versionName);
                }
            } catch (PackageManager.NameNotFoundException ignored) {
                // no version to send
            }
        }
        return params;
    }
}
