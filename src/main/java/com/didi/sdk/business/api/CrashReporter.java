/*
 * Installs itself as the process-wide default uncaught-exception handler and writes one text file
 * per crash. It then passes the crash on to the handler it replaced. init stores the config and
 * remembers the prior handler. onCrash reads both fields at crash time, so the config from the
 * latest init is the one used.
 */
package com.didi.sdk.business.api;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Records uncaught crashes: each one is written, with the config's ids, to
 * {@code <filesDir>/crash/crash_<time>.txt}, then the handler that was there before runs.
 */
public class CrashReporter {

    private static final class InstanceHolder {
        static final CrashReporter INSTANCE = new CrashReporter();
    }

    public static CrashReporter getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * One handler instance is kept so init can recognise it by identity. A new method reference
     * made on each call would not be equal, and the reporter would end up chained to itself.
     */
    private final Thread.UncaughtExceptionHandler handler = this::onCrash;
    private volatile Thread.UncaughtExceptionHandler previous;
    private volatile CrashConfig config;

    private CrashReporter() {
    }

    /**
     * Takes the config and installs the crash handler (once; a later init only swaps the config).
     */
    public synchronized void init(CrashConfig config) {
        this.config = config;
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        // On a repeated init the current default is this handler, so previous keeps the one saved
        // earlier. If other code installed a handler in between, that handler becomes previous and
        // this one goes back on top.
        if (current != handler) {
            previous = current;
            Thread.setDefaultUncaughtExceptionHandler(handler);
        }
    }

    public CrashConfig getCrashConfig() {
        return config;
    }

    private void onCrash(Thread thread, Throwable throwable) {
        try {
            CrashConfig crashConfig = config;
            CrashConfig.CrashMessageProvider provider = crashConfig.getCrashMessageProvider();
            String text = provider != null ? provider.create(throwable) : Log.getStackTraceString(throwable);
            File dir = new File(crashConfig.getApplication().getFilesDir(), "crash");
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            // Writes one file per crash, named by System.currentTimeMillis(), inside the crash
            // directory created above.
            try (FileOutputStream out = new FileOutputStream(new File(dir, "crash_" + System.currentTimeMillis() + ".txt"))) {
                out.write(("appId=" + crashConfig.getAppId() + "\ndriverId=" + crashConfig.getDriverId()
                        + "\nphone=" + crashConfig.getPhone() + "\nthread=" + thread.getName() + "\n\n" + text)
                        .getBytes(StandardCharsets.UTF_8));
            }
        } catch (Throwable t) {
            // Catches any failure while recording, such as a null config field, an I/O error or a
            // throwing provider. Recording therefore never keeps the crash from reaching the
            // previous handler.
            Log.e("CrashReporter", "crash not recorded", t);
        } finally {
            // Runs even when recording failed. When no handler existed before init, the crash goes
            // no further than this.
            Thread.UncaughtExceptionHandler next = previous;
            if (next != null) {
                next.uncaughtException(thread, throwable);
            }
        }
    }
}
