package com.didi.sdk.business.api.push;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.didi.sdk.business.api.Logger;
import com.didi.sdk.business.api.hundredseventytwoeavec.DmcDiPushListener;
import com.didi.sdk.business.api.hundredseventytwoeavec.PushConfig;
import com.didi.sdk.business.api.push.message.MessageWrapper;
import com.didi.sdk.foundation.protobuf.UnifyReq;
import com.didichuxing.foundation.service.ServiceRegistry;

/**
 * The push channel's business side: keeps the push config, shows the ongoing push notification
 * titled by the config's provider, and hands unified messages to the DmcDiPushListeners.
 */
public class PushService {

    private static final String TAG = "PushService";
    static final int NOTIFICATION_ID = 1001;
    static final String CHANNEL_ID = "push_link";

    private static final class InstanceHolder {
        static final PushService INSTANCE = new PushService();
    }

    public static PushService getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private volatile PushConfig config;

    private PushService() {
    }

    public void init(PushConfig config) {
        this.config = config;
        Logger.getInstance().info(TAG, "push host " + config.getPushHost());
        refreshNotification();
    }

    /**
     * Posts the ongoing notification again with the provider's current title. The link is being
     * made until the push SDK connects it, so the connecting title is shown.
     */
    public void refreshNotification() {
        PushConfig pushConfig = config;
        if (pushConfig == null) {
            return;
        }
        PushConfig.Callback callback = pushConfig.getCallback();
        PushConfig.NotificationConfigProvider provider = callback != null ? callback.getNotificationConfigProvider() : null;
        String title = provider != null ? provider.getPushConnectingTitle() : null;
        Application app = pushConfig.getApp();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, CHANNEL_ID, NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(app, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(app);
        }
        Notification notification = builder
                .setSmallIcon(android.R.drawable.stat_notify_sync)
                .setContentTitle(title)
                .setOngoing(true)
                .build();
        manager.notify(NOTIFICATION_ID, notification);
    }

    /**
     * Called by the push SDK for each unified message: every registered DmcDiPushListener that
     * targets the message type gets it with the body parsed into its own type.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void onUnifyMessage(UnifyReq req) {
        int type;
        try {
            type = Integer.parseInt(req.msg_type);
        } catch (NumberFormatException e) {
            Logger.getInstance().error("PushService bad msg_type " + req.msg_type, e);
            return;
        }
        for (DmcDiPushListener listener : ServiceRegistry.load(DmcDiPushListener.class)) {
            for (int target : listener.getTargetMsgTypes()) {
                if (target == type) {
                    try {
                        listener.onReceived(new MessageWrapper(req, listener));
                    } catch (Throwable t) {
                        Logger.getInstance().error("PushService listener " + listener.getClass().getName(), t);
                    }
                    break;
                }
            }
        }
    }
}
