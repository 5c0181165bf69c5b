// Stand-in for the hummerx HttpClient component: get(url, cb), post(url, body, cb), download(url, path, cb),
// upload(url, path, cb) over HttpURLConnection.
package com.didi.hummerx.comp;

import com.didi.hummer.context.HummerContext;

import java.io.File;

public class HttpClientInvoker extends CompInvoker {
    public HttpClientInvoker() {
        this("HttpClient");
    }

    HttpClientInvoker(String name) {
        super(name);
    }

    @Override
    public Object onInvoke(HummerContext ctx, long objectID, String methodName, Object... params) {
        String url = String.valueOf(arg(params, 0));
        switch (methodName) {
            case "get":
                http("GET", url, null, null, false, callback(params));
                return null;
            case "post":
                http("POST", url, arg(params, 1), null, false, callback(params));
                return null;
            case "download":
                http("GET", url, null, new File(String.valueOf(arg(params, 1))), true, callback(params));
                return null;
            case "upload":
                http("POST", url, null, new File(String.valueOf(arg(params, 1))), false, callback(params));
                return null;
            default:
                return unknown(methodName);
        }
    }
}
