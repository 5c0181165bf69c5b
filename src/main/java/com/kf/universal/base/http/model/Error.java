/*
 * Immutable failure holding a numeric code and a message.
 */
package com.kf.universal.base.http.model;

public class Error {
    public final int code;
    public final String msg;

    public Error(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }
}
