/*
 * Answers questions about the host app, reading each value fresh on every call with nothing
 * cached. isDebug and getAppName try EnvironmentInfoProxy first and fall back to the application
 * info. The channel comes only from EnvironmentInfoProxy. Every id-like getter goes through
 * metaData, so all of them share its null rules.
 */
package com.didi.sdk.business.api;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.didi.sdk.business.api.env.EnvironmentInfoProxy;

/**
 * Facts about the host app: debug flag, name and channel from EnvironmentInfo (else from the
 * package), ids from the manifest's application meta-data.
 */
public class AppInfoService {

    private static final class InstanceHolder {
        static final AppInfoService INSTANCE = new AppInfoService();
    }

    public static AppInfoService getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private AppInfoService() {
    }

    /**
     * True when either source says debug. The EnvironmentInfo flag decides first, then the
     * manifest's debuggable flag. Without a context the result is false.
     */
    public boolean isDebug() {
        EnvironmentInfoProxy env = EnvironmentInfoProxy.getInstance();
        if (env.isDebug()) {
            return true;
        }
        Context context = env.getContext();
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * Never null: the EnvironmentInfo name, else the application label, else "".
     */
    public String getAppName() {
        EnvironmentInfoProxy env = EnvironmentInfoProxy.getInstance();
        String name = env.getAppName();
        if (name != null) {
            return name;
        }
        Context context = env.getContext();
        // The application label is a CharSequence, so String.valueOf turns it into a String. With
        // no context this returns the empty string, never null.
        return context != null ? String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager())) : "";
    }

    public String getAppId() {
        return metaData("app_id");
    }

    public String getBizType() {
        return metaData("biz_type");
    }

    public String getAccessKeyId() {
        return metaData("access_key_id");
    }

    public String getCompanyId() {
        return metaData("company_id");
    }

    /**
     * Has no package fallback, so whatever EnvironmentInfoProxy returns is passed on unchanged.
     */
    public String getAppMarketChannel() {
        return EnvironmentInfoProxy.getInstance().getChannel();
    }

    public String getTextCursorColor() {
        return metaData("text_cursor_color");
    }

    /**
     * Reads the application's meta-data bundle anew on each call. A value of any type comes back
     * as its String form; for example, an integer entry 42 gives "42". The result is null when
     * there is no context, no bundle, no such key, or the package lookup fails.
     */
    private static String metaData(String key) {
        Context context = EnvironmentInfoProxy.getInstance().getContext();
        if (context == null) {
            return null;
        }
        try {
            Bundle data = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            Object value = data != null ? data.get(key) : null;
            return value != null ? String.valueOf(value) : null;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
