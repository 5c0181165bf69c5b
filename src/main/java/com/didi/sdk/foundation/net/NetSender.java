/*
 * One shared instance owns a cached thread pool and one Gson. send() queues the whole exchange on
 * that pool, and post() does the blocking HTTP work. deliver() then runs the callback on the pool
 * thread or posts it to the main looper. The reply type comes from the callback's type argument at
 * run time.
 */
package com.didi.sdk.foundation.net;

import android.os.Handler;
import android.os.Looper;

import com.didichuxing.foundation.rpc.annotation.ThreadType;
import com.didichuxing.foundation.util.TypeResolver;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Sends each {@link NetRequest} as one JSON POST over HttpURLConnection on a worker thread and
 * parses the reply with Gson into the callback's type. A reply with errno != 0, an HTTP error, an
 * I/O error or an unreadable body goes to onReceiveError; exactly one callback runs per request.
 */
public final class NetSender {
    /**
     * Used for both the connect and each read, so a stalled exchange fails after 15 s at either
     * stage.
     */
    private static final int TIMEOUT_MS = 15000;

    private static final NetSender INSTANCE = new NetSender();

    private final ExecutorService worker = Executors.newCachedThreadPool();
    private final Gson gson = new Gson();

    private NetSender() {
    }

    public static NetSender getInstance() {
        return INSTANCE;
    }

    public <T> void send(final NetRequest request, final NetRequestCallback<T> callback) {
        worker.execute(() -> {
            String id = request.getApi();
            Type type = TypeResolver.resolve(callback);
            // When the resolved type is Object, the envelope is parsed instead, so errno is still
            // checked below.
            if (type == Object.class) {
                type = BaseNetResponse.class;
            }
            Object result;
            // An IOException from the connection or a RuntimeException from Gson becomes errno -1
            // with the exception message. A null message becomes the text "null".
            try {
                result = gson.fromJson(post(request.getUrl(), gson.toJson(request.getParams())), type);
            } catch (IOException | RuntimeException e) {
                deliverError(request, callback, id, -1, String.valueOf(e.getMessage()));
                return;
            }
            // Gson returns null for an empty body.
            if (result == null) {
                deliverError(request, callback, id, -1, "empty body");
            } else if (result instanceof BaseNetResponse && ((BaseNetResponse) result).errno != 0) {
                BaseNetResponse failed = (BaseNetResponse) result;
                deliver(request, () -> callback.onReceiveError(id, failed));
            } else {
                // Reached for errno 0, or for a parsed type that does not extend BaseNetResponse,
                // whatever its content. The cast holds because Gson built result as the resolved
                // type.
                @SuppressWarnings("unchecked") T typed = (T) result;
                deliver(request, () -> callback.onReceiveResponse(id, typed));
            }
        });
    }

    private void deliverError(NetRequest request, NetRequestCallback<?> callback, String id, int errno, String msg) {
        BaseNetResponse error = new BaseNetResponse();
        error.errno = errno;
        error.errmsg = msg;
        deliver(request, () -> callback.onReceiveError(id, error));
    }

    /**
     * WORKER runs the callback directly on the pool thread. Any other value, null included, posts
     * it to the main looper through a new Handler.
     */
    private void deliver(NetRequest request, Runnable r) {
        if (request.getThreadType() == ThreadType.WORKER) {
            r.run();
        } else {
            new Handler(Looper.getMainLooper()).post(r);
        }
    }

    /**
     * Returns the body only for status 200. Any other status, 204 included, throws, so send()
     * reports errno -1 with a message such as "HTTP 500".
     */
    private static String post(String url, String json) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            conn.setConnectTimeout(TIMEOUT_MS);
            conn.setReadTimeout(TIMEOUT_MS);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = conn.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
            int code = conn.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + code);
            }
            try (InputStream in = conn.getInputStream()) {
                ByteArrayOutputStream buf = new ByteArrayOutputStream();
                byte[] b = new byte[4096];
                for (int n; (n = in.read(b)) > 0; ) {
                    buf.write(b, 0, n);
                }
                return buf.toString("UTF-8");
            }
        } finally {
            // Runs on both the return and the throw paths.
            conn.disconnect();
        }
    }
}
