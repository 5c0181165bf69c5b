/*
 * Mutable holder of session settings, with public fields and no validation.
 */
package com.didi.safety.onesdk.hundredseventytwoeavec;

public class SessionInfo {
    public String name;
    public int mode;
    public boolean enabled;
    public int level;
    public String message;
    public int timeoutMs;
    public int retryCount;
}
