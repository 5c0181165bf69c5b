// Stands in for the foundation RPC SDK's client factory. A service is a Proxy over its interface:
// each call with a result callback argument is one JSON POST of the other arguments to
// <url>/<method name> on a worker thread; the reply is parsed with Gson into the callback's type.
package com.didichuxing.foundation.rpc;

import android.content.Context;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class hundredseventytwoczgdw {

    private static final ExecutorService WORKER = Executors.newCachedThreadPool();

    private final Context context;

    public hundredseventytwoczgdw(Context context) {
        this.context = context;
    }

    public Context hundredseventytwojlkiekcw() {
        return context;
    }

    @SuppressWarnings("unchecked")
    public <T extends hundredseventytwoiolvgar> T hundredseventytwojlkiekcw(Class<T> service, String url) {
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service},
                (proxy, method, args) -> {
                    if (method.getDeclaringClass() == Object.class) {
                        return method.invoke(this, args);
                    }
                    call(url, method, args == null ? new Object[0] : args);
                    return null;
                });
    }

    @SuppressWarnings("unchecked")
    public <C extends hundredseventytwoochnst<?, ?>> C hundredseventytwojlkiekcw(String url) {
        return (C) new UrlClient(url);
    }

    /** The client for one base URL. */
    static final class UrlClient implements hundredseventytwoochnst<hundredseventytwohzqsb, hundredseventytwokrxvxs> {
        final String url;

        UrlClient(String url) {
            this.url = url;
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void call(String url, Method method, Object[] args) {
        hundredseventytwoiolvgar.hundredseventytwojlkiekcw_2 callback = null;
        Type resultType = Object.class;
        List<Object> params = new ArrayList<>();
        Type[] types = method.getGenericParameterTypes();
        for (int i = 0; i < args.length; i++) {
            if (args[i] instanceof hundredseventytwoiolvgar.hundredseventytwojlkiekcw_2) {
                callback = (hundredseventytwoiolvgar.hundredseventytwojlkiekcw_2) args[i];
                if (types[i] instanceof ParameterizedType) {
                    resultType = ((ParameterizedType) types[i]).getActualTypeArguments()[0];
                }
            } else {
                params.add(args[i]);
            }
        }
        final hundredseventytwoiolvgar.hundredseventytwojlkiekcw_2 cb = callback;
        final Type type = resultType;
        final Object body = params.size() == 1 ? params.get(0) : params;
        WORKER.execute(() -> {
            try {
                String reply = post(url + "/" + method.getName(), new Gson().toJson(body));
                Object result = new Gson().fromJson(reply, type);
                if (cb != null) cb.onSuccess(result);
            } catch (IOException e) {
                if (cb != null) cb.onFailure(e);
            } catch (RuntimeException e) {
                if (cb != null) cb.onFailure(new IOException(e));
            }
        });
    }

    private static String post(String url, String json) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = conn.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
            int code = conn.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) throw new IOException("HTTP " + code);
            try (InputStream in = conn.getInputStream()) {
                ByteArrayOutputStream buf = new ByteArrayOutputStream();
                byte[] b = new byte[4096];
                for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
                return buf.toString("UTF-8");
            }
        } finally {
            conn.disconnect();
        }
    }
}
