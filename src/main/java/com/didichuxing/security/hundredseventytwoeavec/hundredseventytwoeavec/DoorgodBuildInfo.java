package com.didichuxing.security.hundredseventytwoeavec.hundredseventytwoeavec;

/**
 * All fields are compile-time constants, so callers inline them and must recompile whenever a
 * value changes.
 */
public final class DoorgodBuildInfo {

  /** The application ID. */
  public static final String APPLICATION_ID = "com.didichuxing.security.model.doorgod";

  /** The build type. */
  public static final String BUILD_TYPE = "release";

  /** The build flavor; empty when there is none. */
  public static final String FLAVOR = "";

  /** The legacy package name. */
  @Deprecated public static final String legacyPackageName = "com.didichuxing.security.model.doorgod";

  /** True if the app is built in debug mode. */
  public static final boolean isDebug = false;

  /** The version name. */
  public static final String VERSION_NAME = "1.0.4";

  /** The version code. */
  public static final int versionCode = 1;
}
