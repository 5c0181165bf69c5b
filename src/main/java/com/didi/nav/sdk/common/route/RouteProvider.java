package com.didi.nav.sdk.common.route;

/**
 * Gives routes to whoever set its callback.
 */
public interface RouteProvider {

	interface Callback {
	}

	interface CallbackSetter {
		void setCallback(Callback callback);
	}
}
