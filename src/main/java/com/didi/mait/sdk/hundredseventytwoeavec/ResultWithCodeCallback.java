package com.didi.mait.sdk.hundredseventytwoeavec;

/**
 * 用来接收带有 code 透传的异步结果
 *
 * @param <T> 返回的结果
 */
public interface ResultWithCodeCallback<T> {

    /**
     * Receives the final result together with the code passed through alongside it.
     */
    void onResult(int code, T result);

}
