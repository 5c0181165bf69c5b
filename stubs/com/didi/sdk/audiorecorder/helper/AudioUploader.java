// Stands in for the audio-recorder SDK's uploader: it hands each upload result to its listener.
package com.didi.sdk.audiorecorder.helper;

import com.didi.sdk.audiorecorder.model.RecordResult;

public class AudioUploader {

    public interface UploadListener {
        void onSuccess(RecordResult result);

        void onFail(RecordResult result, int errno, Throwable t);
    }

    private volatile UploadListener listener;

    public void setUploadListener(UploadListener listener) {
        this.listener = listener;
    }

    /** Reports one finished upload: errno 0 is a success. */
    public void onUploaded(RecordResult result, int errno, Throwable t) {
        UploadListener l = listener;
        if (l == null) return;
        if (errno == 0) {
            l.onSuccess(result);
        } else {
            l.onFail(result, errno, t);
        }
    }
}
