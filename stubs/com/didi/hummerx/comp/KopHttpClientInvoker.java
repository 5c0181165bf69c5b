// Stand-in for the hummerx KopHttpClient component: post(url, body, cb), download(url, path, cb),
// upload(url, path, cb) over HttpURLConnection.
package com.didi.hummerx.comp;

import com.didi.hummer.context.HummerContext;

import java.io.File;

public class KopHttpClientInvoker extends CompInvoker {
    public KopHttpClientInvoker() {
        super("KopHttpClient");
    }

    @Override
    public Object onInvoke(HummerContext ctx, long objectID, String methodName, Object... params) {
        String url = String.valueOf(arg(params, 0));
        switch (methodName) {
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
