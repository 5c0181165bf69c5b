package com.peltelin.driver.app;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * The application context and the build environment of the installed package.
 */
public final class AppConfig {

    private AppConfig() {}

    public static Context getContext() {
        return DriverApp.getInstance();
    }

    public static EnvConfig getEnvConfig() {
        return new EnvConfig(getContext());
    }

    public static final class EnvConfig {
        private final Context context;

        EnvConfig(Context context) {
            this.context = context;
        }

        /** Version code of the installed package; 0 when it cannot be read. */
        public int getAppVcode() {
            try {
                PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                return info.versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                return 0;
            }
        }
    }
}
