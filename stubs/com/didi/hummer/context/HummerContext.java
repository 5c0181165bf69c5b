// Stand-in for the Hummer engine's page context (com.didi.hummer.context.HummerContext): it keeps its invokers by
// name, routes invoke(name, objId, method, args) to them, keeps the scripts it was given, and shows a FrameLayout.
package com.didi.hummer.context;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class HummerContext {
    private final Context context;
    private final String namespace;
    private final FrameLayout container;
    private final Map<String, Invoker> invokers = new LinkedHashMap<>();
    private final List<String[]> scripts = new ArrayList<>();

    public HummerContext(Context context, String namespace) {
        this.context = context;
        this.namespace = namespace;
        this.container = new FrameLayout(context);
    }

    public Context getContext() {
        return context;
    }

    public FrameLayout getContainer() {
        return container;
    }

    public void registerInvoker(Invoker invoker) {
        invokers.put(invoker.getName(), invoker);
    }

    public Map<String, Invoker> getInvokers() {
        return invokers;
    }

    public void evaluateJavaScript(String script, String fileName) {
        scripts.add(new String[]{fileName, script});
    }

    /** The (file name, script) pairs evaluated so far, in order. */
    public List<String[]> getEvaluatedScripts() {
        return scripts;
    }

    /** What a page script's invoke(className, objId, method, ...args) reaches. */
    public Object invoke(String className, long objectID, String methodName, Object... params) {
        Invoker invoker = invokers.get(className);
        if (invoker == null) {
            Log.w("HummerContext", namespace + ": no invoker for " + className);
            return null;
        }
        return invoker.onInvoke(this, objectID, methodName, params);
    }
}
