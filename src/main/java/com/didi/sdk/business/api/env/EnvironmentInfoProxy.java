/*
 * Singleton adapter that forwards every EnvironmentInfo call to the implementation found by the
 * service loader. The lookup runs once, when the singleton is first built. Each getter checks the
 * delegate for null and returns a fixed default when it is missing: null for objects, 0 for
 * numbers and false for isDebug.
 */
package com.didi.sdk.business.api.env;

import android.app.Activity;
import android.content.Context;

import com.didi.sdk.business.api.hundredseventytworxdjkkbm.LoadingDialogFactory;
import com.didichuxing.foundation.spi.ServiceLoader;

public final class EnvironmentInfoProxy implements EnvironmentInfo {

  /**
   * Holder idiom: the JVM initialises this nested class only on the first getInstance call, and
   * class initialisation runs once, so exactly one proxy is built without explicit locking.
   */
  private static final class InstanceHolder {

    /**
     * Instantiating Singleton and holding its reference.
     */
    static final EnvironmentInfoProxy INSTANCE =
        new EnvironmentInfoProxy();
  }

  /**
   * Returns the singleton.
   */
  public static EnvironmentInfoProxy getInstance() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Resolved once in the constructor and never reassigned, so a provider made available after the
   * first getInstance call is never seen.
   */
  private final EnvironmentInfo delegate;

  private EnvironmentInfoProxy() {
    delegate = ServiceLoader
        .load(EnvironmentInfo.class).get();
  }

  @Override public final Context getContext() {
    return delegate != null ? delegate.getContext() : null;
  }

  @Override public final String getDeviceId() {
    return delegate != null ? delegate.getDeviceId() : null;
  }

  @Override public final String getVersionName() {
    return delegate != null ? delegate.getVersionName() : null;
  }

  @Override public final String getChannel() {
    return delegate != null ? delegate.getChannel() : null;
  }

  @Override public final String getToken() {
    return delegate != null ? delegate.getToken() : null;
  }

  @Override public final String getUid() {
    return delegate != null ? delegate.getUid() : null;
  }

  /**
   * 0 is the fallback, so a missing provider cannot be told apart from a provider that really
   * reports environment 0.
   */
  @Override public final int getEnvironment() {
    return delegate != null ? delegate.getEnvironment() : 0;
  }

  @Override public final String getCountry() {
    return delegate != null ? delegate.getCountry() : null;
  }

  @Override public final Activity getActivity() {
    return delegate != null ? delegate.getActivity() : null;
  }

  @Override public final Activity getCurrentActivity() {
    return delegate != null ? delegate.getCurrentActivity() : null;
  }

  @Override public final String getSessionId() {
    return delegate != null ? delegate.getSessionId() : null;
  }

  @Override public final boolean isDebug() {
    // Short-circuits, so with no delegate this returns false and delegate.isDebug is never called.
    return delegate != null && delegate.isDebug();
  }

  /**
   * Latitude and longitude both fall back to 0, which is a valid coordinate pair, so callers
   * cannot use it to detect a missing provider.
   */
  @Override public final double getLatitude() {
    return delegate != null ? delegate.getLatitude() : 0;
  }

  @Override public final double getLongitude() {
    return delegate != null ? delegate.getLongitude() : 0;
  }

  @Override public final int getCityId() {
    return delegate !=  null ? delegate.getCityId() : 0;
  }

  @Override public final String getLanguage() {
    return delegate != null ? delegate.getLanguage() : null;
  }

  @Override public final String getAppName() {
    return delegate != null ? delegate.getAppName() : null;
  }

  @Override public final String getPackageName() {
    return delegate != null ? delegate.getPackageName() : null;
  }

  @Override public final LoadingDialogFactory getLoadingDialogFactory() {
    return delegate != null ? delegate.getLoadingDialogFactory() : null;
  }

  @Override public final MsgListener getMsgListener() {
    return delegate != null ? delegate.getMsgListener() : null;
  }

}
