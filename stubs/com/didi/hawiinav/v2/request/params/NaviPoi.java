// Stand-in for the navigation SDK's route point.
package com.didi.hawiinav.v2.request.params;

public class NaviPoi {
}
