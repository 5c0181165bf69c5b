// Stand-in for the hummerx Apollo component: page scripts read toggles from the Apollo stand-in.
package com.didi.hummerx.comp;

import com.didi.hummer.context.HummerContext;
import com.didichuxing.apollo.sdk.Apollo;

public class ApolloInvoker extends CompInvoker {
    public ApolloInvoker() {
        super("Apollo");
    }

    /** isApolloAllowed(name) gives the toggle's flag; readApolloParam(name, key, default) one of its params. */
    @Override
    public Object onInvoke(HummerContext ctx, long objectID, String methodName, Object... params) {
        String name = String.valueOf(arg(params, 0));
        switch (methodName) {
            case "isApolloAllowed":
                return Apollo.getToggle(name).isAllow();
            case "readApolloParam":
                return Apollo.getToggle(name).getParams().getParam(String.valueOf(arg(params, 1)), arg(params, 2));
            default:
                return unknown(methodName);
        }
    }
}
