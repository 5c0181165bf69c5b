package com.peltelin.driver.util;

import android.content.ContentResolver;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;

import com.didi.sdk.business.api.ContextProviderService;
import com.didi.sdk.business.api.ToggleManager;
import com.didi.sdk.business.api.ToggleService;
import com.didi.sdk.business.api.Logger;
import com.didi.sdk.util.SystemUtil;
import com.didichuxing.apollo.sdk.IToggle;
import com.peltelin.driver.app.DriverApp;

import java.net.InterfaceAddress;
import java.util.ArrayList;
import java.util.List;

public final class HookUtil {

    /**
     * Shared state written by the toggle listener and read by getWifiInfo. It starts false, so
     * real Wi-Fi info is returned until the toggle reports that it is enabled.
     */
    public static Boolean hookEnabled = false;

    public static void registerHookToggle() {

        // hookEnabled can only change after this registration, so this method must be called
        // before the flag has any effect.
        ToggleService.getInstance().addToggleListener("kf_android_hook_system", new ToggleManager
                .ToggleListener() {

            @Override
            public void onToggleChanged(IToggle apolloToggle) {

                hookEnabled = apolloToggle.isEnabled();
            }
        });

    }

    public static final String getSimSerialNumber() {
        Logger.getInstance().info("HookUtil ->getSimSerialNumber");
        // The new Throwable's stack starts at this method, so the frames after it are the callers
        // that asked for the identifier.
        recordHookCall("simserialnumber", buildStackTrace(new Throwable().getStackTrace()), "");
        return "";
    }

    public static final String getSubscriberId() {
        Logger.getInstance().info("HookUtil ->getSubscriberId");
        recordHookCall("subscriberid", buildStackTrace(new Throwable().getStackTrace()), "");
        return "";
    }

    public static WifiInfo getWifiInfo() {
        // When the hook is on, or no application context is available, the method returns null
        // without touching WifiManager.
        if (!hookEnabled && getContext() != null) {
            try {
                // The permission check comes first, so a missing permission gives null instead of
                // a failed service call. Any exception is logged and also gives null.
                if (SystemUtil.checkPermission(getContext(), "android.permission.ACCESS_WIFI_STATE")) {
                    WifiManager wifiManager = (WifiManager) getContext().getApplicationContext().getSystemService("wifi");
                    return wifiManager != null ? wifiManager.getConnectionInfo() : null;
                }
            } catch (Exception e) {
                Logger.getInstance().error("HookUtil ->getWifiInfo", e);
            }
        }
        return null;
    }

    public static String getMacAddress() {
        Logger.getInstance().info("HookUtil ->getMacAddress");
        recordHookCall("mac", buildStackTrace(new Throwable().getStackTrace()), "");
        return "";
    }

    public static String getBSSID() {
        Logger.getInstance().info("HookUtil ->getBSSID");
        recordHookCall("bssid", buildStackTrace(new Throwable().getStackTrace()), "");
        return "";
    }

    public static String getSSID() {
        Logger.getInstance().info("HookUtil ->getSSID");
        recordHookCall("ssid", buildStackTrace(new Throwable().getStackTrace()), "");
        return "";
    }

    /**
     * None of the three parameters is read. Unlike the other identifier methods, this one writes
     * no info log line.
     */
    public static String getAndroidId(Settings.Secure settings, ContentResolver cr, String name) {
        recordHookCall("android_id", buildStackTrace(new Throwable().getStackTrace()), "");
        return "";
    }

    public static Object getSystemService(Context context, String name) {
        // The toggle is read on every call, so the result follows its current state. The context
        // argument is only used when the toggle is off.
        if (ToggleService.getInstance().getToggle("hhdriver_system_service_hook").isEnabled()) {
            return DriverApp.getInstance().getSystemService(name);
        }
        return context.getSystemService(name);
    }

    public static Context getContext() {
        return ContextProviderService.getInstance().getAppContext();
    }

    private static final int STACK_DEPTH = 3;

    private static final String LOG_PREFIX = "HookUtil ->";

    /**
     * Example of the output: for a six-frame stack, frames 0 through 4 are appended, and the loop
     * breaks after index 4 because 4 > STACK_DEPTH. Each line joins the class name and method name
     * with no separator, then "lineNumber:" and the line number. A null or empty array gives "".
     */
    public static String buildStackTrace(StackTraceElement[] stack) {
        StringBuilder sb = new StringBuilder("");

        if (stack != null && stack.length > 0) {
            for (int i = 0; i < stack.length; i++) {
                sb.append(stack[i].getClassName()).append(stack[i].getMethodName()).append("lineNumber:").append
                        (stack[i].getLineNumber()).append("\n");
                if (i > STACK_DEPTH) {
                    break;
                }
            }
        }
        return sb.toString();
    }

    /**
     * Every caller in this class passes an empty string for info.
     */
    public static void recordHookCall(String invocation, String stack, String info) {
        HookLogger.write(invocation, stack, info);
    }

    public static List<InterfaceAddress> getInterfaceAddresses() {
        Logger.getInstance().debug("HookUtil ->getInterfaceAddresses");
        // Always returns a new empty list, so callers see no interface addresses.
        return new ArrayList<>(1);
    }

}
