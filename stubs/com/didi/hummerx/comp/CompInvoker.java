// Stand-in base for the hummerx component invokers: keeps what page scripts set on each object id, and the helpers
// the invokers share (argument access, JS callbacks, the HTTP calls of the two http clients).
package com.didi.hummerx.comp;

import android.util.Log;

import com.didi.hummer.context.HummerContext;
import com.didi.hummer.context.Invoker;
import com.didi.hummer.core.engine.JSCallback;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class CompInvoker implements Invoker {
    private static final ExecutorService IO = Executors.newCachedThreadPool();
    private final String name;
    private final Map<Long, Map<String, Object>> objects = new HashMap<>();

    CompInvoker(String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }

    /** What scripts have set on the object {@code objectID} under {@code key}. */
    public Object get(long objectID, String key) {
        return state(objectID).get(key);
    }

    Map<String, Object> state(long objectID) {
        Map<String, Object> s = objects.get(objectID);
        if (s == null) {
            s = new HashMap<>();
            objects.put(objectID, s);
        }
        return s;
    }

    static Object arg(Object[] params, int i) {
        return params != null && params.length > i ? params[i] : null;
    }

    static JSCallback callback(Object[] params) {
        if (params != null) {
            for (Object p : params) {
                if (p instanceof JSCallback) return (JSCallback) p;
            }
        }
        return null;
    }

    static void call(JSCallback cb, Object... values) {
        if (cb != null) cb.call(values);
    }

    Object unknown(String method) {
        Log.w("Hummerx", name + " has no method " + method);
        return null;
    }

    static void deleteChildren(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) return;
        for (File f : files) {
            deleteChildren(f);
            f.delete();
        }
    }

    /**
     * One HTTP call on a worker thread: GET/POST of {@code body} (a map is sent as JSON), a download into
     * {@code file}, or an upload of {@code file}. The callback gets {status, data} or {status -1, error}.
     */
    static void http(final String method, final String url, final Object body, final File file,
                     final boolean download, final JSCallback cb) {
        IO.execute(() -> {
            Map<String, Object> result = new HashMap<>();
            HttpURLConnection conn = null;
            try {
                conn = (HttpURLConnection) new URL(url).openConnection();
                conn.setRequestMethod(method);
                conn.setConnectTimeout(10000);
                conn.setReadTimeout(10000);
                byte[] out = null;
                if (file != null && !download) {
                    out = readAll(new FileInputStream(file));
                    conn.setRequestProperty("Content-Type", "application/octet-stream");
                } else if (body != null && "POST".equals(method)) {
                    out = (body instanceof Map ? new org.json.JSONObject((Map<?, ?>) body).toString()
                            : String.valueOf(body)).getBytes(StandardCharsets.UTF_8);
                    conn.setRequestProperty("Content-Type", "application/json");
                }
                if (out != null) {
                    conn.setDoOutput(true);
                    try (OutputStream os = conn.getOutputStream()) {
                        os.write(out);
                    }
                }
                int status = conn.getResponseCode();
                byte[] in = readAll(status < 400 ? conn.getInputStream() : conn.getErrorStream());
                result.put("status", status);
                if (download && status < 400) {
                    try (FileOutputStream fos = new FileOutputStream(file)) {
                        fos.write(in);
                    }
                    result.put("data", file.getAbsolutePath());
                } else {
                    result.put("data", new String(in, StandardCharsets.UTF_8));
                }
            } catch (Exception e) {
                Log.w("Hummerx", method + " " + url + " failed", e);
                result.put("status", -1);
                result.put("error", String.valueOf(e.getMessage()));
            } finally {
                if (conn != null) conn.disconnect();
            }
            call(cb, result);
        });
    }

    private static byte[] readAll(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        if (in == null) return bos.toByteArray();
        try (InputStream is = in) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = is.read(buf)) > 0) bos.write(buf, 0, n);
        }
        return bos.toByteArray();
    }
}
