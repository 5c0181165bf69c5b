// Stands in for the audio-recorder SDK's mic recorder: it keeps its state and tells its
// listeners each change.
package com.didi.sdk.audiorecorder.helper.recorder;

public class AudioRecorder {

    public interface RecordListener {
        void onStart();

        void onResume();

        void onPause();

        void onStop();
    }

    public interface OnErrorListener {
        void onError(int errCode);
    }

    public interface DurationChangedListener {
        void onTimeTick(int duration);
    }

    public static final int IDLE = 0;
    public static final int RECORDING = 1;
    public static final int PAUSED = 2;

    private int state = IDLE;
    private RecordListener recordListener;
    private OnErrorListener onErrorListener;
    private DurationChangedListener durationChangedListener;

    public void setRecordListener(RecordListener l) { recordListener = l; }

    public void setOnErrorListener(OnErrorListener l) { onErrorListener = l; }

    public void setDurationChangedListener(DurationChangedListener l) { durationChangedListener = l; }

    public synchronized int getState() { return state; }

    public void start() {
        if (move(IDLE, RECORDING) && recordListener != null) recordListener.onStart();
    }

    public void resume() {
        if (move(PAUSED, RECORDING) && recordListener != null) recordListener.onResume();
    }

    public void pause() {
        if (move(RECORDING, PAUSED) && recordListener != null) recordListener.onPause();
    }

    public void stop() {
        boolean changed;
        synchronized (this) {
            changed = state != IDLE;
            state = IDLE;
        }
        if (changed && recordListener != null) recordListener.onStop();
    }

    private synchronized boolean move(int from, int to) {
        if (state != from) return false;
        state = to;
        return true;
    }
}
