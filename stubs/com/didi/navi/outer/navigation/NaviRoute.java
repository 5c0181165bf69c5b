// Stand-in for the navigation SDK's route.
package com.didi.navi.outer.navigation;

public class NaviRoute {
}
