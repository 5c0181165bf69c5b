/*
 * Hands out an EventSession for callers that need one.
 */
package com.didi.payment.base.hundredseventytwoochnst;

public interface SessionProvider {
    EventSession getSession();
}
