// Stand-in for the Apollo remote-toggle SDK: the hook the host gives to add its own request parameters.
package com.didichuxing.apollo.sdk.net;

/**
 * Apollo calls handleRequestParams before each toggle request, with the parameters it will send.
 */
public abstract class RequestHandler {

    public abstract void handleRequestParams(RequestParams requestParams);
}
