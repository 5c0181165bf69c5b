package com.didi.sdk.foundation.net;

/**
 * Result of one {@link NetSender} request; T (the type argument the implementing class gives) is
 * the type the reply is parsed into.
 */
public interface NetRequestCallback<T> {
    void onReceiveResponse(String id, T result);

    void onReceiveError(String id, BaseNetResponse response);
}
