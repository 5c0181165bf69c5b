/*
 * Release-build constants for this module; as compile-time constants, their values are copied into
 * each class that reads them.
 */
package sdk.didi.com.b_data;

public final class DataBuildConfig {
  public static final boolean debug = false;
  public static final String APPLICATION_ID = "sdk.didi.com.b_data";
  public static final String buildType = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = -1;
  public static final String versionName = "";
}
