/*
 * Fixed release-build constants for this module, all compile-time constants inlined into the code
 * that reads them.
 */
package sdk.didi.com.b_apollo;

public final class ApolloBuildConfig {
  public static final boolean debug = false;
  public static final String APPLICATION_ID = "sdk.didi.com.b_apollo";
  public static final String buildType = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = -1;
  public static final String versionName = "";
}
