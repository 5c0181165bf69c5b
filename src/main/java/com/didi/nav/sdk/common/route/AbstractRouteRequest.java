/*
 * Base for route requests, holding the Android context given at construction and a replaceable
 * RouteProvider callback.
 */
package com.didi.nav.sdk.common.route;

import android.content.Context;

public abstract class AbstractRouteRequest implements RouteProvider.CallbackSetter {
	protected final Context context;

	/**
	 * Null until setCallback runs.
	 */
	protected RouteProvider.Callback callback;

	public AbstractRouteRequest(Context context) {
		this.context = context;
	}

	@Override
	public void setCallback(RouteProvider.Callback callback) {
		this.callback = callback;
	}

}
