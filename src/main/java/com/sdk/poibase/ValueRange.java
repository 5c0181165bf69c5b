package com.sdk.poibase;

/**
 * Supplies integer bounds; nothing here checks that the minimum is not above the maximum.
 */
public interface ValueRange {
    /**
     * @return 返回最小值
     */
    int getMinValue();

    /**
     * @return 返回最大值
     */
    int getMaxValue();

}
