/*
 * Build constants for this module: release type, debug off, a VERSION_CODE of -1 and an empty
 * versionName.
 */
package sdk.didi.com.sharewx;

public final class ShareWxBuildConfig {
  public static final boolean debug = false;
  public static final String APPLICATION_ID = "sdk.didi.com.sharewx";
  public static final String buildType = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = -1;
  public static final String versionName = "";
}
