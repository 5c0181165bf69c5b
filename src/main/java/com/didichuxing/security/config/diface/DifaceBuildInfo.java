package com.didichuxing.security.config.diface;

/**
 * Compile-time constants are inlined into callers; edits need dependent code rebuilt. Application
 * ID equals the legacy package name.
 */
public final class DifaceBuildInfo {

  /** The application ID. */
  public static final String APPLICATION_ID = "com.didichuxing.security.model.diface";

  /** The build type. */
  public static final String BUILD_TYPE = "release";

  /** The build flavor; empty when there is none. */
  public static final String FLAVOR = "";

  /** The legacy package name. */
  @Deprecated public static final String legacyPackageName = "com.didichuxing.security.model.diface";

  /** True if the app is built in debug mode. */
  public static final boolean isDebug = false;

  /** The version name. */
  public static final String VERSION_NAME = "1.0.1.4";

  /** The version code. */
  public static final int versionCode = 1;
}
