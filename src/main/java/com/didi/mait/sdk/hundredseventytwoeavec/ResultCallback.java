package com.didi.mait.sdk.hundredseventytwoeavec;

/**
 * 用来接收异步操作的结果。
 *
 * @param <T> 相关方法的返回类型。
 */
public interface ResultCallback<T> {

    /**
     * 接收最终的执行结果
     *
     * @param result 最终的执行结果
     */
    void onResult(T result);

}
