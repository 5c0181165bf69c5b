/*
 * Constant build settings for this module, marked release with debug off and an empty flavor and
 * version name.
 */
package sdk.didi.com.m_omega;

public final class OmegaBuildConfig {
  public static final boolean debug = false;
  public static final String APPLICATION_ID = "sdk.didi.com.m_omega";
  public static final String buildType = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = -1;
  public static final String versionName = "";
}
