// Stand-in for the hummerx Phone component: opens the dialer with the number.
package com.didi.hummerx.comp;

import android.content.Intent;
import android.net.Uri;

import com.didi.hummer.context.HummerContext;

public class PhoneInvoker extends CompInvoker {
    public PhoneInvoker() {
        super("Phone");
    }

    @Override
    public Object onInvoke(HummerContext ctx, long objectID, String methodName, Object... params) {
        if (!"call".equals(methodName)) return unknown(methodName);
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + arg(params, 0)));
        ctx.getContext().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return null;
    }
}
