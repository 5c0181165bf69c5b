// Stand-in for the hummerx ImagePicker component: keeps the max size and opens the system picker or camera.
package com.didi.hummerx.comp;

import android.content.Intent;
import android.provider.MediaStore;

import com.didi.hummer.context.HummerContext;

public class ImagePickerInvoker extends CompInvoker {
    public ImagePickerInvoker() {
        super("ImagePicker");
    }

    @Override
    public Object onInvoke(HummerContext ctx, long objectID, String methodName, Object... params) {
        switch (methodName) {
            case "setMaxSize":
                state(objectID).put("maxSize", arg(params, 0));
                return null;
            case "pickImage":
            case "takePhoto":
                state(objectID).put("callback", callback(params));
                Intent intent = "pickImage".equals(methodName)
                        ? new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                        : new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                ctx.getContext().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return null;
            default:
                return unknown(methodName);
        }
    }
}
