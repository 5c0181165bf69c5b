package com.didi.safety.god.http;

/**
 * JSON envelope of the safety server: apiCode 100000 is a pass, data holds the answer.
 */
public class SafetyResponse2<T> {
    public int apiCode;
    public String apiMsg;
    public T data;
}
