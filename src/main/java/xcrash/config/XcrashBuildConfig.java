/*
 * Release build constants for this library, with DEBUG turned off.
 */
package xcrash.config;

public final class XcrashBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "xcrash.lib";
  public static final String BUILD_TYPE = "release";
}
