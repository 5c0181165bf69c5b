// Stand-in for the Apollo remote-toggle SDK entry: serves toggles from a JSON settings file and
// tells each toggle's listeners when it changes.
package com.didichuxing.apollo.sdk;

import android.content.Context;
import android.util.Log;

import com.didichuxing.apollo.sdk.net.RequestHandler;
import com.didichuxing.apollo.sdk.net.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The settings file is {@code <filesDir>/apollo_toggles.json}:
 * {@code {"toggle_name": {"allow": true, "params": {"key": 1}}, ...}}. It is read on init and on
 * each {@link #refresh()} (the SDK's toggle request); a toggle whose flag or parameters differ
 * from the last read is handed to the listeners registered for its name.
 */
public final class Apollo {

    public static final String SETTINGS_FILE = "apollo_toggles.json";
    private static final String TAG = "Apollo";

    public interface ToggleChangeListener {
        void onToggleChanged(IToggle toggle);
    }

    private static final ConcurrentHashMap<String, List<ToggleChangeListener>> listeners = new ConcurrentHashMap<>();
    private static Map<String, ApolloToggle> toggles = new HashMap<>();
    private static Context context;
    private static File settingsFile;
    private static volatile RequestHandler requestHandler;

    private Apollo() {
    }

    /**
     * Points the SDK at the settings file of this context's application and reads it. A second
     * call with the same application does nothing.
     */
    public static void init(Context ctx) {
        Context app = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        synchronized (Apollo.class) {
            if (app == context) {
                return;
            }
            context = app;
            settingsFile = new File(app.getFilesDir(), SETTINGS_FILE);
        }
        refresh();
    }

    public static void setRequestHandler(RequestHandler handler) {
        requestHandler = handler;
    }

    /**
     * Never null: a toggle missing from the settings is off with no parameters.
     */
    public static synchronized IToggle getToggle(String name) {
        ApolloToggle toggle = toggles.get(name);
        return toggle != null ? toggle : new ApolloToggle(name, false, null);
    }

    public static void addToggleListener(String name, ToggleChangeListener listener) {
        List<ToggleChangeListener> list = listeners.get(name);
        if (list == null) {
            listeners.putIfAbsent(name, new CopyOnWriteArrayList<>());
            list = listeners.get(name);
        }
        list.add(listener);
    }

    /**
     * One toggle request: lets the request handler fill the parameters, re-reads the settings and
     * tells the listeners of every toggle that changed.
     */
    public static void refresh() {
        RequestParams params = new RequestParams();
        RequestHandler handler = requestHandler;
        if (handler != null) {
            handler.handleRequestParams(params);
        }
        File file;
        synchronized (Apollo.class) {
            file = settingsFile;
        }
        Log.d(TAG, "toggle request " + params.hundredseventytwojlkiekcw() + " from " + file);
        Map<String, ApolloToggle> fresh = read(file);
        List<ApolloToggle> changed = new ArrayList<>();
        synchronized (Apollo.class) {
            Set<String> names = new HashSet<>(toggles.keySet());
            names.addAll(fresh.keySet());
            for (String name : names) {
                ApolloToggle now = fresh.get(name);
                if (now == null || !now.sameAs(toggles.get(name))) {
                    changed.add(now != null ? now : new ApolloToggle(name, false, null));
                }
            }
            toggles = fresh;
        }
        for (ApolloToggle toggle : changed) {
            List<ToggleChangeListener> list = listeners.get(toggle.getName());
            if (list != null) {
                for (ToggleChangeListener listener : list) {
                    listener.onToggleChanged(toggle);
                }
            }
        }
    }

    private static String readText(File file) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] b = new byte[4096];
            for (int n; (n = in.read(b)) > 0; ) {
                buf.write(b, 0, n);
            }
            return new String(buf.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    private static Map<String, ApolloToggle> read(File file) {
        Map<String, ApolloToggle> result = new HashMap<>();
        if (file == null || !file.isFile()) {
            return result;
        }
        try {
            JSONObject root = new JSONObject(readText(file));
            for (Iterator<String> it = root.keys(); it.hasNext(); ) {
                String name = it.next();
                JSONObject item = root.optJSONObject(name);
                if (item != null) {
                    result.put(name, new ApolloToggle(name, item.optBoolean("allow"), item.optJSONObject("params")));
                }
            }
        } catch (IOException | JSONException e) {
            Log.e(TAG, "unreadable settings " + file, e);
        }
        return result;
    }
}
