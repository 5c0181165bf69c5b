/*
 * Runs the vehicle check's two server calls, the rule check and the VIN re-read, through one
 * shared instance. Each public method builds its parameter map and passes it to post. post joins
 * the environment host with the path, turns the map into JSON on the calling thread and queues the
 * exchange on a worker thread. Every outcome comes back on the main thread, either as deliver with
 * the parsed envelope or as fail with one of the three ResponseCallback error codes.
 */
package com.didi.safety.god2020.manager;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.didi.safety.god.http.ResponseCallback;
import com.didi.safety.god.http.SafetyResponse2;
import com.didi.safety.god.http.VinAnalizeResp2;
import com.didi.safety.god.http.X1RuleCheckResp2;
import com.didi.safety.god.util.LogUtils;
import com.didi.sdk.business.api.RequestEnvService;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Requests of the vehicle check: each one POSTs its JSON params to the API host of the environment
 * on a worker thread and delivers the parsed answer on the main thread.
 */
public class VehicleApiManager {
    /**
     * The path is appended to the host with nothing in between, so the host must end with its own
     * path separator.
     */
    static final String PATH_RULE_CHECK = "x1RuleCheck";
    static final String PATH_VIN_REGENERATE = "vinRegenerate";
    /**
     * The timeout applies to connecting and to reading separately. A timeout raises an
     * IOException, so it reaches the callback as ERROR_NETWORK.
     */
    private static final int TIMEOUT_MS = 15000;
    private static final VehicleApiManager INSTANCE = new VehicleApiManager();

    /**
     * The executor has one thread, so requests run one at a time in the order they were posted.
     */
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    /**
     * Callbacks update views, so every result is handed back through the main looper.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Gson gson = new Gson();

    public static VehicleApiManager getInstance() {
        return INSTANCE;
    }

    public void checkRule(String brandId, String seriesId,
            ResponseCallback<SafetyResponse2<X1RuleCheckResp2>, X1RuleCheckResp2> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("brandId", brandId);
        params.put("seriesId", seriesId);
        // The anonymous TypeToken keeps the full generic type, so Gson builds data as
        // X1RuleCheckResp2 instead of a plain map.
        post(PATH_RULE_CHECK, params, new TypeToken<SafetyResponse2<X1RuleCheckResp2>>() {}.getType(), callback);
    }

    public void regenerateVin(String vin,
            ResponseCallback<SafetyResponse2<VinAnalizeResp2>, VinAnalizeResp2> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("vin", vin);
        post(PATH_VIN_REGENERATE, params, new TypeToken<SafetyResponse2<VinAnalizeResp2>>() {}.getType(), callback);
    }

    private <T> void post(String path, Map<String, Object> params, Type type,
            ResponseCallback<SafetyResponse2<T>, T> callback) {
        String url = RequestEnvService.getInstance().getHost() + path;
        // A default Gson leaves out map entries whose value is null, so a null id is missing from
        // the body rather than sent as null.
        String body = gson.toJson(params);
        worker.execute(() -> {
            int code;
            String text;
            try {
                HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                conn.setConnectTimeout(TIMEOUT_MS);
                conn.setReadTimeout(TIMEOUT_MS);
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
                code = conn.getResponseCode();
                // Only a 200 body is read; any other status, even another 2xx, ends as ERROR_HTTP
                // below.
                text = code == HttpURLConnection.HTTP_OK ? read(conn.getInputStream()) : null;
                conn.disconnect();
            } catch (IOException e) {
                LogUtils.log(path + " failed: " + e);
                mainHandler.post(() -> callback.fail(ResponseCallback.ERROR_NETWORK, e.toString()));
                return;
            }
            if (code != HttpURLConnection.HTTP_OK) {
                mainHandler.post(() -> callback.fail(ResponseCallback.ERROR_HTTP, "HTTP " + code));
                return;
            }
            SafetyResponse2<T> response = null;
            try {
                // An empty body leaves response null, and so does a body that is JSON null; both
                // end as ERROR_PARSE.
                if (!TextUtils.isEmpty(text)) {
                    response = gson.fromJson(text, type);
                }
            } catch (JsonParseException e) {
                LogUtils.log(path + " bad answer: " + e);
            }
            if (response == null) {
                mainHandler.post(() -> callback.fail(ResponseCallback.ERROR_PARSE, "bad answer"));
                return;
            }
            // This final copy is needed because the lambda below can only capture an effectively
            // final local.
            SafetyResponse2<T> answer = response;
            mainHandler.post(() -> callback.deliver(answer));
        });
    }

    /**
     * Reads the stream to its end in 4 KB chunks and closes it. The text is always decoded as
     * UTF-8, whatever charset the response names.
     */
    private static String read(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] chunk = new byte[4096];
            int n;
            while ((n = input.read(chunk)) != -1) {
                buffer.write(chunk, 0, n);
            }
            return buffer.toString("UTF-8");
        }
    }
}
