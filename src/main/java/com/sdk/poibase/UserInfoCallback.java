package com.sdk.poibase;

/**
 * Supplied by the caller of the poi page: the signed-in user.
 */
public interface UserInfoCallback {
    String getToken();

    String getUserId();
}
