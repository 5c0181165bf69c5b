/*
 * Converts Java maps and lists to org.json objects and arrays, and back, recursing into nested
 * maps and lists. Only String, Integer, Long, Float and Double values and nested containers are
 * carried over, and any other value is left out. Errors on single entries are swallowed so the
 * rest still converts. toJsonString is the public entry: it builds a JSONObject from a map and
 * returns its text, while the JSON-to-map direction is private.
 */
package com.didichuxing.afanty.feedback.util;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The casts to Map<String, Object> and List<Object> are unchecked, so wrong key types only fail
 * later, when the keys are read.
 */
@SuppressWarnings("unchecked")
public class JsonUtils {

    public static String toJsonString(Map<String, Object> map) {
        // A null map yields an empty string, while an empty map yields "{}".
        String json = "";
        if (null == map) {
            return json;
        }
        if (map.size() == 0) {
            return "{}";
        }
        // Throwable is caught, so any failure returns the empty string instead of propagating. One
        // example is a nested map whose keys are not Strings, which throws ClassCastException in
        // the key loop.
        try {
            JSONObject jsonObject = mapToJsonObject(map);
            json = jsonObject.toString();
        } catch (Throwable throwable) {
        }
        return json;
    }

    private static JSONObject mapToJsonObject(Map<String, Object> map) {
        JSONObject jsonObject = new JSONObject();
        for (String key : map.keySet()) {
            // The try sits inside the loop, so one bad entry, such as a NaN Double rejected by
            // put, drops only that key.
            try {
                Object value = map.get(key);
                if (value instanceof String) {
                    jsonObject.put(key, value);
                } else if (value instanceof Integer) {
                    jsonObject.put(key, value);
                } else if (value instanceof Long) {
                    jsonObject.put(key, value);
                } else if (value instanceof Float) {
                    jsonObject.put(key, value);
                } else if (value instanceof Double) {
                    jsonObject.put(key, value);
                } else if (value instanceof Map) {
                    jsonObject.put(key, mapToJsonObject((Map<String, Object>) value));
                } else if (value instanceof List) {
                    jsonObject.put(key, listToJsonArray((List<Object>) value));
                }
            } catch (Exception e) {
            }
        }
        return jsonObject;
    }

    private static JSONArray listToJsonArray(List<Object> list) {
        JSONArray jsonArray = new JSONArray();
        // Unsupported elements are skipped rather than stored as null, so later elements move up:
        // [1, true, "x"] becomes [1,"x"].
        for (Object object : list) {
            if (object instanceof String) {
                jsonArray.put(object);
            } else if (object instanceof Integer) {
                jsonArray.put(object);
            } else if (object instanceof Long) {
                jsonArray.put(object);
            } else if (object instanceof Float) {
                jsonArray.put(object);
            } else if (object instanceof Double) {
                jsonArray.put(object);
            } else if (object instanceof Map) {
                jsonArray.put(mapToJsonObject((Map<String, Object>) object));
            } else if (object instanceof List) {
                jsonArray.put(listToJsonArray((List<Object>) object));
            }
        }
        return jsonArray;
    }

    private static Map<String, Object> jsonObjectToMap(JSONObject jsonObject) {
        // This is a HashMap, so the key order of the JSON object is not kept.
        Map<String, Object> map = new HashMap<String, Object>();
        Iterator<String> keys = jsonObject.keys();

        while (keys.hasNext()) {
            try {
                String key = keys.next();
                // JSON booleans and JSONObject.NULL fall through every branch and are dropped from
                // the map.
                Object value = jsonObject.get(key);
                if (value instanceof String) {
                    map.put(key, value);
                } else if (value instanceof Integer) {
                    map.put(key, value);
                } else if (value instanceof Long) {
                    map.put(key, value);
                } else if (value instanceof Float) {
                    map.put(key, value);
                } else if (value instanceof Double) {
                    map.put(key, value);
                } else if (value instanceof JSONObject) {
                    map.put(key, jsonObjectToMap((JSONObject) value));
                } else if (value instanceof JSONArray) {
                    map.put(key, jsonArrayToList((JSONArray) value));
                }
            } catch (Exception e) {
            }
        }
        return map;
    }

    private static List<Object> jsonArrayToList(JSONArray jsonArray) {
        List<Object> list = new LinkedList<Object>();
        // The length is read once before the loop. An element that fails to read or has an
        // unsupported type is skipped, which shortens the list.
        int size = jsonArray.length();
        for (int i = 0; i < size; i++) {
            try {
                Object object = jsonArray.get(i);
                if (object instanceof String) {
                    list.add(object);
                } else if (object instanceof Integer) {
                    list.add(object);
                } else if (object instanceof Long) {
                    list.add(object);
                } else if (object instanceof Float) {
                    list.add(object);
                } else if (object instanceof Double) {
                    list.add(object);
                } else if (object instanceof JSONObject) {
                    list.add(jsonObjectToMap((JSONObject) object));
                } else if (object instanceof JSONArray) {
                    list.add(jsonArrayToList((JSONArray) object));
                }
            } catch (Exception e) {
            }
        }
        return list;
    }
}
