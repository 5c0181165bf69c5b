/*
 * Declares the host environment values that SDK code reads: app context and activities, build and
 * version data, user and device identity, session, location and city, language, app name and
 * package, a loading dialog factory and a message listener. As a @ServiceProvider interface, its
 * implementation is looked up through the service loader, and EnvironmentInfoProxy wraps that
 * lookup behind a singleton.
 */
package com.didi.sdk.business.api.env;

import android.app.Activity;
import android.content.Context;

import com.didi.sdk.business.api.hundredseventytworxdjkkbm.LoadingDialogFactory;
import com.didichuxing.foundation.spi.annotation.ServiceProvider;

/**
 * 环境信息
 */
@ServiceProvider
public interface EnvironmentInfo {
    Context getContext();

    /**
     * 是否是Debug版本
     */
    boolean isDebug();

    /**
     * 版本号
     */
    String getVersionName();

    /**
     * 渠道号
     */
    String getChannel();

    /**
     * 用户Token
     */
    String getToken();

    /**
     * Device ID of the client device
     */
    String getDeviceId();

    /**
     * 用户Uid
     */
    String getUid();

    /**
     * 当前环境
     */
    int getEnvironment();

    /**
     * 国家编码
     */
    String getCountry();

    Activity getActivity();

    Activity getCurrentActivity();

    String getSessionId();

    /**
     * 获取纬度
     */
    double getLatitude();

    /**
     * 经度
     */
    double getLongitude();

    /**
     * 城市Id
     */
    int getCityId();

    String getLanguage();

    /**
     * 应用名
     */
    String getAppName();

    String getPackageName();

    /**
     * Passed straight through by EnvironmentInfoProxy, which returns null when no provider is
     * found, so callers must handle a null factory.
     */
    LoadingDialogFactory getLoadingDialogFactory();

    /**
     * 获取监听器
     */
    MsgListener getMsgListener();
}
