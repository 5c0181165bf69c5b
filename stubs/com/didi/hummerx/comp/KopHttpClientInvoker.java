// Stand-in for the hummerx KopHttpClient component: the HttpClient stand-in's post(url, body, cb),
// download(url, path, cb) and upload(url, path, cb), without get.
package com.didi.hummerx.comp;

import com.didi.hummer.context.HummerContext;

public class KopHttpClientInvoker extends HttpClientInvoker {
    public KopHttpClientInvoker() {
        super("KopHttpClient");
    }

    @Override
    public Object onInvoke(HummerContext ctx, long objectID, String methodName, Object... params) {
        return "get".equals(methodName) ? unknown(methodName) : super.onInvoke(ctx, objectID, methodName, params);
    }
}
