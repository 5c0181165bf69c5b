package com.didi.sdk.business.api.env;

/**
 * Marker for the host's message listener handed out by EnvironmentInfo.
 */
public interface MsgListener {
}
