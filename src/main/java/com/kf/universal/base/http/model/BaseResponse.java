package com.kf.universal.base.http.model;

import com.google.gson.JsonElement;

/**
 * Server envelope: errno 0 means success, and data holds the payload as JSON.
 */
public class BaseResponse {
    public int errno;
    public String errmsg;
    public JsonElement data;
}
