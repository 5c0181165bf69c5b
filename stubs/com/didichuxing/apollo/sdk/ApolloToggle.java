// Stand-in for the Apollo remote-toggle SDK: a toggle read from the JSON settings file.
package com.didichuxing.apollo.sdk;

import org.json.JSONObject;

/**
 * One toggle: its "on" flag and its parameters. Toggles missing from the settings are off with no
 * parameters.
 */
public final class ApolloToggle implements IToggle {

    private final String name;
    private final boolean allow;
    private final JSONObject params;
    private final IExperiment experiment = new Params();

    ApolloToggle(String name, boolean allow, JSONObject params) {
        this.name = name;
        this.allow = allow;
        this.params = params != null ? params : new JSONObject();
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean isAllow() {
        return allow;
    }

    @Override
    public boolean isAvailable() {
        return allow;
    }

    @Override
    public boolean isEnabled() {
        return allow;
    }

    @Override
    public IExperiment getParams() {
        return experiment;
    }

    @Override
    public IExperiment getExperiment() {
        return experiment;
    }

    @Override
    public IExperiment hundredseventytworxdjkkbm() {
        return experiment;
    }

    boolean sameAs(ApolloToggle other) {
        return other != null && allow == other.allow && params.toString().equals(other.params.toString());
    }

    @Override
    public String toString() {
        return name + "{allow=" + allow + ", params=" + params + "}";
    }

    private final class Params implements IExperiment {

        @Override
        @SuppressWarnings("unchecked")
        public <T> T getParam(String key, T defaultValue) {
            Object value = params.opt(key);
            if (value == null || value == JSONObject.NULL) {
                return defaultValue;
            }
            if (defaultValue == null) {
                return (T) value;
            }
            try {
                if (defaultValue instanceof Integer) {
                    return (T) Integer.valueOf(value instanceof Number
                            ? ((Number) value).intValue() : Integer.parseInt(value.toString().trim()));
                }
                if (defaultValue instanceof Long) {
                    return (T) Long.valueOf(value instanceof Number
                            ? ((Number) value).longValue() : Long.parseLong(value.toString().trim()));
                }
                if (defaultValue instanceof Double) {
                    return (T) Double.valueOf(value instanceof Number
                            ? ((Number) value).doubleValue() : Double.parseDouble(value.toString().trim()));
                }
                if (defaultValue instanceof String) {
                    return (T) value.toString();
                }
                if (defaultValue instanceof Boolean && !(value instanceof Boolean)) {
                    return (T) Boolean.valueOf(value.toString().trim());
                }
            } catch (NumberFormatException e) {
                return defaultValue;
            }
            return defaultValue.getClass().isInstance(value) ? (T) value : defaultValue;
        }

        @Override
        public int getInt(String key, int defaultValue) {
            return getParam(key, defaultValue);
        }

        @Override
        public <T> T hundredseventytwojlkiekcw(String key, T defaultValue) {
            return getParam(key, defaultValue);
        }
    }
}
