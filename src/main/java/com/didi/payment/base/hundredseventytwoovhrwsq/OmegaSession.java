package com.didi.payment.base.hundredseventytwoovhrwsq;

import android.os.SystemClock;

import com.didi.payment.base.hundredseventytwoochnst.EventSession;

/**
 * One timed step: start, pause and resume measure its running time; record, update, finish, abort
 * and cancel each send an event named by the category with the step, action, state and the
 * elapsed milliseconds. finish, abort and cancel also stop the clock.
 */
public class OmegaSession implements EventSession {

    private final String stepNo;
    private final String category;
    private final String action;
    private long elapsed;
    private long runningSince = -1;

    public OmegaSession(String stepNo, String category, String action) {
        this.stepNo = stepNo;
        this.category = category;
        this.action = action;
    }

    @Override
    public void start() {
        elapsed = 0;
        runningSince = SystemClock.elapsedRealtime();
    }

    @Override
    public void pause() {
        if (runningSince >= 0) {
            elapsed += SystemClock.elapsedRealtime() - runningSince;
            runningSince = -1;
        }
    }

    @Override
    public void resume() {
        if (runningSince < 0) {
            runningSince = SystemClock.elapsedRealtime();
        }
    }

    @Override
    public void record() {
        send("record");
    }

    @Override
    public void update() {
        send("update");
    }

    @Override
    public void finish() {
        pause();
        send("finish");
    }

    @Override
    public void abort() {
        pause();
        send("abort");
    }

    @Override
    public void cancel() {
        pause();
        send("cancel");
    }

    private void send(String state) {
        long running = runningSince >= 0 ? SystemClock.elapsedRealtime() - runningSince : 0;
        new EventBuilder(category)
                .with("step", stepNo)
                .with("action", action)
                .with("state", state)
                .with("elapsed", elapsed + running)
                .send();
    }
}
