/*
 * Integer flag constants, inherited by OrderServingParams along with the action keys.
 */
package com.peltelin.driver.order_serving;

public interface OrderFlags {
    int FLAG_1 = 1;
    int FLAG_2 = 2;
    int FLAG_4 = 4;
    int FLAG_1025 = 1025;
}
