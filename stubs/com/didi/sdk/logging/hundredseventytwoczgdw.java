// Stand-in for the logging SDK's named logger interface.
package com.didi.sdk.logging;

public interface hundredseventytwoczgdw {
    /** INFO line from a format and its arguments. */
    void hundredseventytwofeydm(String format, Object... args);

    /** ERROR line with a throwable. */
    void hundredseventytwofeydm(String msg, Throwable t);

    /** ERROR line from a format and its arguments. */
    void hundredseventytwobnrjlmz(String format, Object... args);

    /** WARN line from a format and its arguments. */
    void hundredseventytwonabuwbbqb(String format, Object... args);

    /** WARN line with a throwable. */
    void hundredseventytwoochnst(String msg, Throwable t);
}
