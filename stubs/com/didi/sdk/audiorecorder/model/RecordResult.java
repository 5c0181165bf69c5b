// Stands in for the audio-recorder SDK's result of one recorded file.
package com.didi.sdk.audiorecorder.model;

public class RecordResult {
    private final String path;
    private final long duration;
    private final long size;
    private final long startTime;
    private final long endTime;
    private final String taskId;
    private final int status;

    public RecordResult(String path, long duration, long size, long startTime, long endTime, String taskId, int status) {
        this.path = path;
        this.duration = duration;
        this.size = size;
        this.startTime = startTime;
        this.endTime = endTime;
        this.taskId = taskId;
        this.status = status;
    }

    public String getPath() { return path; }

    public long getDuration() { return duration; }

    public long getSize() { return size; }

    public long getStartTime() { return startTime; }

    public long getEndTime() { return endTime; }

    public String getTaskId() { return taskId; }

    public int getStatus() { return status; }

    @Override
    public String toString() {
        return "RecordResult{path=" + path + ", duration=" + duration + ", size=" + size + ", startTime=" + startTime
                + ", endTime=" + endTime + ", taskId=" + taskId + ", status=" + status + "}";
    }
}
