// Stand-in for the navigation SDK's driver route request.
package com.didi.navi.outer.json;

public class DriverRouteParamReq {
    public static class PassPoint {
    }
}
