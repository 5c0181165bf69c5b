/*
 * Reports one feature flag, which is fixed on: isEnabled always returns true.
 */
package com.didichuxing.security.hundredseventytwo.feature;

public class FeatureFlags {
    static public boolean isEnabled() {
        return true;
    }
}
