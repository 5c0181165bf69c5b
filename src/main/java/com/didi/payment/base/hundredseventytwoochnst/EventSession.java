/*
 * Lists the lifecycle and recording actions a tracked session exposes.
 */
package com.didi.payment.base.hundredseventytwoochnst;

public interface EventSession {

    void record();

    void update();

    void abort();

    void start();

    void finish();

    void cancel();

    void pause();

    void resume();
}
