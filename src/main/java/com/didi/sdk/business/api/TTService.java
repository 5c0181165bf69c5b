package com.didi.sdk.business.api;

import android.media.MediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Iterator;
import java.util.PriorityQueue;

/**
 * Plays voice audio one task at a time: the highest priority waiting task next, equal priorities
 * in arrival order.
 */
public class TTService {

    private static final String TAG = "TTService";

    private static final class InstanceHolder {
        static final TTService INSTANCE = new TTService();
    }

    public static TTService getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private static final class Task {
        final int id;
        final byte[] data;
        final int priority;
        final TTServiceProvider.Listener listener;
        File file;
        MediaPlayer player;

        Task(int id, byte[] data, int priority, TTServiceProvider.Listener listener) {
            this.id = id;
            this.data = data;
            this.priority = priority;
            this.listener = listener;
        }
    }

    private final PriorityQueue<Task> queue = new PriorityQueue<>((a, b) ->
            a.priority != b.priority ? Integer.compare(b.priority, a.priority) : Integer.compare(a.id, b.id));
    private int lastId;
    private Task current;

    private TTService() {
    }

    /**
     * Queues the audio bytes and returns the task id.
     */
    public synchronized int playTts(byte[] data, @TTServiceProvider.Priority int priority,
            TTServiceProvider.Listener listener, String msgId, String extInfo) {
        Task task = new Task(++lastId, data, priority, listener);
        Logger.getInstance().info(TAG, "queue task " + task.id + " msg " + msgId + " ext " + extInfo);
        queue.add(task);
        if (current == null) {
            playNext();
        }
        return task.id;
    }

    /**
     * Stops the task if it is playing (then the next one starts) or drops it if it waits.
     */
    public synchronized void cancel(int taskId) {
        if (current != null && current.id == taskId) {
            finish(current);
        } else {
            for (Iterator<Task> it = queue.iterator(); it.hasNext(); ) {
                if (it.next().id == taskId) {
                    it.remove();
                }
            }
        }
    }

    private void playNext() {
        while (current == null && !queue.isEmpty()) {
            Task task = queue.poll();
            current = task;
            try {
                task.file = File.createTempFile("tts_" + task.id, ".audio");
                try (FileOutputStream out = new FileOutputStream(task.file)) {
                    out.write(task.data);
                }
                MediaPlayer player = new MediaPlayer();
                task.player = player;
                player.setDataSource(task.file.getAbsolutePath());
                player.setOnCompletionListener(mp -> onDone(task));
                player.setOnErrorListener((mp, what, extra) -> {
                    onDone(task);
                    return true;
                });
                player.prepare();
                player.start();
                if (task.listener != null) {
                    task.listener.onStart(task.id);
                }
            } catch (IOException | RuntimeException e) {
                Logger.getInstance().error("TTService play task " + task.id + " failed", e);
                finish(task);
            }
        }
    }

    private synchronized void onDone(Task task) {
        if (current == task) {
            finish(task);
        }
    }

    /**
     * Releases the current task, tells its listener it stopped and starts the next one.
     */
    private void finish(Task task) {
        current = null;
        if (task.player != null) {
            task.player.release();
        }
        if (task.file != null) {
            task.file.delete();
        }
        if (task.listener != null) {
            task.listener.onStop(task.id);
        }
        playNext();
    }
}
