// Stand-in for the hummerx Cleaner component: empties the app's cache and files folders.
package com.didi.hummerx.comp;

import com.didi.hummer.context.HummerContext;

public class CleanerInvoker extends CompInvoker {
    public CleanerInvoker() {
        super("Cleaner");
    }

    @Override
    public Object onInvoke(HummerContext ctx, long objectID, String methodName, Object... params) {
        if (!"cleanAllAppData".equals(methodName)) return unknown(methodName);
        deleteChildren(ctx.getContext().getCacheDir());
        deleteChildren(ctx.getContext().getFilesDir());
        return null;
    }
}
