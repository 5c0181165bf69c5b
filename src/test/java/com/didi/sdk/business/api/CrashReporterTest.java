/*
 * Tests that CrashReporter, once initialized, handles an uncaught exception in two steps. It
 * writes a record file under the app's crash directory, then hands the exception to the handler
 * that was the default before init. A capturing lambda is installed as that earlier handler, so
 * passedOn shows what was forwarded. The handler found before the test is restored after each
 * test.
 */
package com.didi.sdk.business.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class CrashReporterTest {

    /**
     * Captured when the test instance is created, before any test replaces the default handler.
     */
    private final Thread.UncaughtExceptionHandler original = Thread.getDefaultUncaughtExceptionHandler();
    /**
     * A one-element array lets the lambda store the exception it receives.
     */
    private final Throwable[] passedOn = new Throwable[1];

    @After
    public void restore() {
        Thread.setDefaultUncaughtExceptionHandler(original);
    }

    private Application installWith(CrashConfig.CrashMessageProvider provider) {
        Application app = RuntimeEnvironment.getApplication();
        // Must be set before init so that the reporter forwards to this handler. The handler
        // fetched after init is the reporter's own.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> passedOn[0] = e);
        CrashReporter.getInstance().init(new CrashConfig.Builder().setApplication(app).setAppId("a1")
                .setDriverId("d1").setPhone("").setUrl("https://catchdata.example/")
                .setCrashMessageProvider(provider).build());
        return app;
    }

    @Test
    public void crashIsRecordedWithIdsThenPassedOn() throws Exception {
        Application app = installWith(t -> "text of " + t.getMessage());
        RuntimeException boom = new RuntimeException("boom");
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), boom);

        File[] files = new File(app.getFilesDir(), "crash").listFiles();
        assertEquals(1, files.length);
        String record = new String(Files.readAllBytes(files[0].toPath()), StandardCharsets.UTF_8);
        // The record starts with the app id and the driver id, one per line, and ends with the
        // provider's text after a blank line.
        assertTrue(record, record.startsWith("appId=a1\ndriverId=d1\n"));
        assertTrue(record, record.endsWith("\n\ntext of boom"));
        assertSame(boom, passedOn[0]);
    }

    @Test
    public void failingProviderStillPassesCrashOn() {
        Application app = installWith(t -> {
            // A throwing provider is expected to leave no crash file, yet the exception is still
            // forwarded. listFiles returns null when the directory was never created.
            throw new IllegalStateException("provider broke");
        });
        RuntimeException boom = new RuntimeException("boom");
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), boom);
        assertSame(boom, passedOn[0]);
        File[] files = new File(app.getFilesDir(), "crash").listFiles();
        assertTrue(files == null || files.length == 0);
    }
}
