// Stand-in for the Apollo remote-toggle SDK: the parameters of one toggle request.
package com.didichuxing.apollo.sdk.net;

import java.util.HashMap;
import java.util.Map;

public class RequestParams {

    private final Map<String, Object> params = new HashMap<>();

    /**
     * The request's own mutable parameter map.
     */
    public Map<String, Object> hundredseventytwojlkiekcw() {
        return params;
    }
}
