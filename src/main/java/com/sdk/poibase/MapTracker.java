/*
 * Process-wide singleton that collects startup and map-display milestones, such as timestamps,
 * coordinates and result codes, into one map and sends them as a single analytics event named
 * map_element_show_time. Each record method stores its group of values only while its guard key is
 * absent, so the first occurrence wins until clear() empties the map. report() fills missing time
 * keys with -1 and tracks the event once; recordAnnotationUpdate triggers it, and the reported
 * flag blocks further sends until clear() resets it. Every instance method is synchronized, so the
 * map is only touched under the instance lock.
 */
package com.sdk.poibase;

import com.didichuxing.omega.sdk.Omega;
import com.didichuxing.omega.sdk.common.record.Event;

import java.util.HashMap;
import java.util.Map;

public class MapTracker {

    /**
     * Created lazily by getInstance and never replaced afterwards.
     */
    private static MapTracker instance = null;

    /**
     * These key constants are also the attribute names in the tracked event, so changing a value
     * renames the reported attribute.
     */
    public static final String map_create_time = "map_create_time";
    public static final String map_initialize_time = "map_initialize_time";
    public static final String loc_first_show_time = "loc_first_show_time";
    public static final String bubble_show_time = "bubble_show_time";
    public static final String map_show_time = "map_show_time";
    public static final String internal_map_initialized_time = "internal_map_initialized_time";

    public static final String pin_request_time = "pin_request_time";
    public static final String pin_response_time = "pin_response_time";
    public static final String annotation_update_time = "annotation_update_time";
    public static final String add_productid_time = "add_productid_time";

    /**
     * These keys have no dedicated record method in this class; recordTime can store the
     * time-based ones.
     */
    public static final String mapviewAdjustEndTime = "mapview_adjust_end_time";
    public static final String mapviewAdjustCount = "mapview_adjust_count";
    public static final String locationPoiRequestTime = "locationpoi_request_time";
    public static final String locationPoiResponseTime = "locationpoi_response_time";
    public static final String bubbleEtaShowTime = "bubble_eta_show_time";
    public static final String bubbleEtaShowContent = "bubble_eta_show_content";
    public static final String appLaunchTime = "app_launch_time";
    public static final String locStartTime = "loc_start_time";
    public static final String locFirstCallbackTime = "loc_first_callback_time";
    public static final String pinResponseState = "pin_response_state";
    public static final String splashStartTime = "splash_start_time";
    public static final String mainactivityCreateTime = "mainactivity_create_time";
    public static final String mainactivityOnstartTime = "mainactivity_onstart_time";
    public static final String mapfragmentCreateTime = "mapfragment_create_time";
    public static final String loc_first_err_time = "loc_first_err_time";


    /**
     * coldStart and hotStart are candidate values for the appLaunchType entry; recordAppLaunch
     * itself stores any string it is given.
     */
    public static final String appLaunchType = "app_launch_type";
    public static final String coldStart = "cold";
    public static final String hotStart = "hot";


    public static final String map_vendor = "map_vendor";
    public static final String loc_first_show_lng = "loc_first_show_lng";
    public static final String loc_first_show_lat = "loc_first_show_lat";

    public static final String pin_request_lng = "pin_request_lng";
    public static final String pin_request_lat = "pin_request_lat";

    public static final String pin_response_lng = "pin_response_lng";
    public static final String pin_response_lat = "pin_response_lat";

    public static final String pin_result_lat1 = "pin_result_lat1";
    public static final String pin_result_lng1 = "pin_result_lng1";
    public static final String pin_result_lat2 = "pin_result_lat2";
    public static final String pin_result_lng2 = "pin_result_lng2";
    public static final String pin_result_lat3 = "pin_result_lat3";
    public static final String pin_result_lng3 = "pin_result_lng3";

    public static final String annotation_update_lng = "annotation_update_lng";
    public static final String annotation_update_lat = "annotation_update_lat";
    public static final String productId = "productid";

    public static final String loc_first_err_code = "loc_first_err_code";
    public static final String locationPoiResponseCode = "locationpoi_response_code";

    /**
     * Set once the event is sent; only clear() sets it back to false.
     */
    private boolean reported = false;
    /**
     * Holds mixed value types: Long for clock or caller times, Double for coordinates, Integer for
     * codes, state, vendor and product id, String for launch type, and Integer -1 for times
     * defaulted by report().
     */
    private Map<String, Object> values = new HashMap<String, Object>();

    private MapTracker() {

    }

    /**
     * The class-level lock makes lazy creation happen once even when several threads call this
     * first at the same time.
     */
    public synchronized static MapTracker getInstance() {
        if (MapTracker.instance == null) {
            MapTracker.instance = new MapTracker();
        }
        return MapTracker.instance;
    }

    /**
     * Logs every call, but stores only the first time for a key; since it checks containsKey, a
     * key already preset to -1 by report() also blocks it.
     */
    public synchronized void recordTime(String key) {
        long thisTime = System.currentTimeMillis();
        MapLogger.info("Track", "%s=%s", key, thisTime);
        if (!values.containsKey(key)) {
            values.put(key, thisTime);
        }
    }

    public synchronized void checkValues(){
        if(values == null)
            return;
    }

    /**
     * Launch type and time are written together, guarded by the type key, so a second launch
     * record is ignored until clear().
     */
    public synchronized void recordAppLaunch(String type) {
        if (values.get(MapTracker.appLaunchType) == null) {
            values.put(MapTracker.appLaunchType, type);
            values.put(MapTracker.appLaunchTime, System.currentTimeMillis());
        }
    }

    public synchronized void recordMapCreate() {
        // Once report() has put -1 under this key, this guard sees a value and the real time
        // cannot be stored until clear(); the same holds for every time key report() defaults.
        if (values.get(MapTracker.map_create_time) == null)
            values.put(MapTracker.map_create_time, System.currentTimeMillis());
    }

    public synchronized void recordMapInitialize() {
        if (values.get(MapTracker.map_initialize_time) == null)
            values.put(MapTracker.map_initialize_time, System.currentTimeMillis());
    }

    public synchronized void recordMapShow() {
        if (values.get(MapTracker.map_show_time) == null)
            values.put(MapTracker.map_show_time, System.currentTimeMillis());
    }

    public synchronized void recordMapVendor(int type) {
        if (values.get(MapTracker.map_vendor) == null)
            values.put(MapTracker.map_vendor, type);
    }

    /**
     * The guard checks only the longitude key; latitude and time are written in the same step, so
     * the three entries appear together.
     */
    public synchronized void recordLocFirstShow(double lng, double lat) {
        if (values.get(MapTracker.loc_first_show_lng) == null) {
            values.put(MapTracker.loc_first_show_lng, lng);
            values.put(MapTracker.loc_first_show_lat, lat);
            values.put(MapTracker.loc_first_show_time, System.currentTimeMillis());
        }
    }

    /**
     * Unlike the clock-based recorders, the time stored here comes from the caller.
     */
    public synchronized void recordPinRequest(double lng, double lat, long time) {
        if (values.get(MapTracker.pin_request_lng) == null) {
            values.put(MapTracker.pin_request_lng, lng);
            values.put(MapTracker.pin_request_lat, lat);
            values.put(MapTracker.pin_request_time, time);

        }
    }

    public synchronized void recordPinResponse(double lng, double lat, int state, long time) {
        if (values.get(MapTracker.pin_response_lng) == null) {
            values.put(MapTracker.pin_response_lng, lng);
            values.put(MapTracker.pin_response_lat, lat);
            values.put(MapTracker.pinResponseState, state);
            values.put(MapTracker.pin_response_time, time);
        }
    }

    /**
     * Guarded on the latitude key; result pairs 1 to 3 are independent, so any subset of them may
     * be filled.
     */
    public synchronized void recordPinResult1(double lng, double lat) {
        if (values.get(MapTracker.pin_result_lat1) == null) {
            values.put(MapTracker.pin_result_lat1, lat);
            values.put(MapTracker.pin_result_lng1, lng);
        }
    }

    public synchronized void recordPinResult2(double lng, double lat) {
        if (values.get(MapTracker.pin_result_lat2) == null) {
            values.put(MapTracker.pin_result_lat2, lat);
            values.put(MapTracker.pin_result_lng2, lng);
        }
    }

    public synchronized void recordPinResult3(double lng, double lat) {
        if (values.get(MapTracker.pin_result_lat3) == null) {
            values.put(MapTracker.pin_result_lat3, lat);
            values.put(MapTracker.pin_result_lng3, lng);
        }
    }

    /**
     * Calls report() on every invocation, even when the guard skips the write; only the first call
     * after clear() actually sends the event.
     */
    public synchronized void recordAnnotationUpdate(double lng, double lat, long time) {
        if (values.get(MapTracker.annotation_update_lng) == null) {
            values.put(MapTracker.annotation_update_lng, lng);
            values.put(MapTracker.annotation_update_lat, lat);
            values.put(MapTracker.annotation_update_time, time);
        }

        report();
    }

    public synchronized void recordProductid(int productid) {
        if (values.get(MapTracker.productId) == null) {
            values.put(MapTracker.productId, productid);
            values.put(MapTracker.add_productid_time, System.currentTimeMillis());
        }
    }

    public synchronized void recordLocFirstErr(int code) {
        if (values.get(MapTracker.loc_first_err_code) == null) {
            values.put(MapTracker.loc_first_err_code, code);
            values.put(MapTracker.loc_first_err_time, System.currentTimeMillis());
        }
    }

    public synchronized void recordLocationPoiResponse(int code) {
        if (values.get(MapTracker.locationPoiResponseCode) == null) {
            values.put(MapTracker.locationPoiResponseCode, code);
            values.put(MapTracker.locationPoiResponseTime, System.currentTimeMillis());
        }
    }

    /**
     * After this, every guard is open again and report() can send once more.
     */
    public synchronized void clear() {
        values.clear();
        reported = false;
    }

    public synchronized void report() {

        // Ten time keys are defaulted to -1 so the event always carries them; because this writes
        // into values, the defaults persist and block later records of those keys.
        if (values.get(MapTracker.map_create_time) == null) {
            values.put(MapTracker.map_create_time, -1);
        }

        if (values.get(MapTracker.map_initialize_time) == null) {
            values.put(MapTracker.map_initialize_time, -1);
        }

        if (values.get(MapTracker.loc_first_show_time) == null) {
            values.put(MapTracker.loc_first_show_time, -1);
        }

        if (values.get(MapTracker.map_show_time) == null) {
            values.put(MapTracker.map_show_time, -1);
        }

        if (values.get(MapTracker.pin_request_time) == null) {
            values.put(MapTracker.pin_request_time, -1);
        }

        if (values.get(MapTracker.pin_response_time) == null) {
            values.put(MapTracker.pin_response_time, -1);
        }

        if (values.get(MapTracker.annotation_update_time) == null) {
            values.put(MapTracker.annotation_update_time, -1);
        }

        if (values.get(MapTracker.add_productid_time) == null) {
            values.put(MapTracker.add_productid_time, -1);
        }

        if (values.get(MapTracker.loc_first_err_time) == null) {
            values.put(MapTracker.loc_first_err_time, -1);
        }

        if (values.get(MapTracker.internal_map_initialized_time) == null) {
            values.put(MapTracker.internal_map_initialized_time, -1);
        }

        // The defaults above are written on every call, but the event is built and tracked only
        // while not yet reported.
        if (!reported) {
            Event event = Omega.newEvent("map_element_show_time");
            // Adds every collected entry as an attribute, then the network type, before tracking.
            event.putAllAttrs(values);
            event.putNetType();
            Omega.trackEvent(event);
            reported = true;
        }
    }

}
