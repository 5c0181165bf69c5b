// Stands in for the Omega analytics SDK configuration (outside SDK): only the init flag.
package com.didichuxing.omega.sdk.common;

public class OmegaConfig {
    public static boolean IS_INIT = false;
}
