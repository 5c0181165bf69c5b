package com.didi.sdk.business.core.home.util;

/**
 * Four integer constants, inherited by OrderParamKeys together with the action interfaces.
 */
public interface OrderFlags {
    int flagOne = 1;
    int flagTwo = 2;
    int flagFour = 4;
    int flag1025 = 1025;
}
