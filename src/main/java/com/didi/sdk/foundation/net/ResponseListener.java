/*
 * Adds no methods to NetRequestCallback, so it can be passed wherever a NetRequestCallback is
 * expected.
 */
package com.didi.sdk.foundation.net;

public interface ResponseListener<T> extends NetRequestCallback<T> {
}
