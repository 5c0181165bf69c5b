/*
 * Declares route requests from an origin to a destination through optional pass points, with
 * results delivered to either a single-route callback or a route-list callback. RequestParams
 * bundles request settings; its extra, useCache and avoidTolls fields stay writable after
 * construction, while the rest are fixed.
 */
package com.didi.nav.sdk.common.route;

import com.didi.hawiinav.v2.request.params.NaviPoi;
import com.didi.navi.outer.json.DriverRouteParamReq;
import com.didi.navi.outer.navigation.NaviRoute;

import java.util.List;

public interface RouteRequester {

	void requestRoute(NaviPoi origin, NaviPoi destination, List<DriverRouteParamReq.PassPoint> passedPoints,
			SingleRouteCallback callback);

	/**
	 * Same inputs as the overload above; only the callback type decides whether one route or a
	 * list comes back.
	 */
	void requestRoute(NaviPoi fromPoi, NaviPoi toPoi, List<DriverRouteParamReq.PassPoint> passPoi, RouteListCallback callback);

	/**
	 * Nested in an interface, so implicitly public and static and constructible without a
	 * RouteRequester instance.
	 */
	class RequestParams {
		public final boolean enabled;
		public final String origin;
		public final String destination;
		public final int routeType;
		public final String carType;
		public final String token;
		public String extra;
		public final int retryCount;
		public final int timeout;
		public boolean useCache;
		public boolean avoidTolls;

		public RequestParams(boolean enabled, String origin, String destination, int routeType, String carType, String token, String extra, int retryCount, int timeout, boolean useCache, boolean avoidTolls) {
			this.enabled = enabled;
			this.origin = origin;
			this.destination = destination;
			this.routeType = routeType;
			this.carType = carType;
			this.token = token;
			this.extra = extra;
			this.retryCount = retryCount;
			this.timeout = timeout;
			this.useCache = useCache;
			this.avoidTolls = avoidTolls;
		}
	}

	interface SingleRouteCallback {
		void onStart();

		void onSuccess(NaviRoute response);

		void onFailure(String msg);
	}

	interface RouteListCallback {
		void onStart();

		void onSuccess(List<NaviRoute> responses);

		void onFailure(String msg);
	}

}
