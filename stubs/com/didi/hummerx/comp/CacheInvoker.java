// Stand-in for the hummerx Cache component: size and cleaning of the app's disk cache folder.
package com.didi.hummerx.comp;

import com.didi.hummer.context.HummerContext;

import java.io.File;

public class CacheInvoker extends CompInvoker {
    public CacheInvoker() {
        super("Cache");
    }

    @Override
    public Object onInvoke(HummerContext ctx, long objectID, String methodName, Object... params) {
        switch (methodName) {
            case "getDiskCacheSize":
                return size(ctx.getContext().getCacheDir());
            case "cleanDiskCache":
                deleteChildren(ctx.getContext().getCacheDir());
                return null;
            default:
                return unknown(methodName);
        }
    }

    private static long size(File f) {
        if (f.isFile()) return f.length();
        long total = 0;
        File[] files = f.listFiles();
        if (files != null) {
            for (File c : files) total += size(c);
        }
        return total;
    }
}
