/*
 * Seven public min/max float pairs plus one extra maximum, and int mode constants; nothing checks
 * that a min stays at or below its max.
 */
package com.didi.safety.onesdk.hundredseventytwoeavec;

public class ThresholdConfig {
    public float minBrightness;
    public float maxBrightness;
    public float minEyeOpen;
    public float maxEyeOpen;
    public float minFaceRatio;
    public float maxFaceRatio;
    public float minHeadPitch;
    public float maxHeadPitch;
    public float minHeadYaw;
    public float maxHeadYaw;
    public float minBlur;
    public float maxBlur;
    public float minSharpness;
    public float maxSharpness;
    /**
     * Lone bound with no paired minimum.
     */
    public float maxYawRatio;
    // 配置模式常量
    public static final int MODE_OFF = 0;
    public static final int MODE_ON = 1;
    public static final int MODE_AUTO = 2;
}
