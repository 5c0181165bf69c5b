// Stands in for the Omega analytics SDK event record (outside SDK): an event id and its attributes.
package com.didichuxing.omega.sdk.common.record;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.didichuxing.omega.sdk.feedback.util.SwarmUtil;

import java.util.HashMap;
import java.util.Map;

public class Event {

    private final String eventId;
    private final Map<String, Object> attrs = new HashMap<>();

    public Event(String eventId) {
        this.eventId = eventId;
    }

    public String getEventId() {
        return eventId;
    }

    public Map<String, Object> getAllAttrs() {
        return attrs;
    }

    public void putAllAttrs(Map<String, Object> map) {
        if (map != null) {
            attrs.putAll(map);
        }
    }

    /** Adds "net_type": "WIFI", "MOBILE" or "OTHER" for the connected network, "NONE" without one. */
    @SuppressWarnings("deprecation")
    public void putNetType() {
        String type = "NONE";
        Application app = SwarmUtil.getApplication();
        if (app != null) {
            ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm != null ? cm.getActiveNetworkInfo() : null;
            if (info != null && info.isConnected()) {
                int t = info.getType();
                type = t == ConnectivityManager.TYPE_WIFI ? "WIFI" : t == ConnectivityManager.TYPE_MOBILE ? "MOBILE" : "OTHER";
            }
        }
        attrs.put("net_type", type);
    }
}
