/*
 * Exercises the two outputs of PushService. The first is the ongoing push-state notification,
 * whose title comes from the NotificationConfigProvider in PushConfig's callback and is fetched
 * again on refreshNotification. The second is unified messages, which are parsed into
 * MessageWrapper and handed only to DmcDiPushListener implementations that target the message's
 * type.
 */
package com.didi.sdk.business.api.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;

import com.didi.sdk.business.api.hundredseventytwoeavec.DmcDiPushListener;
import com.didi.sdk.business.api.hundredseventytwoeavec.PushConfig;
import com.didi.sdk.business.api.push.message.MessageWrapper;
import com.didi.sdk.foundation.protobuf.UnifyReq;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PushServiceTest {

    /**
     * Static because OrderListener is created from the services file and can only report through
     * shared state.
     */
    static final List<MessageWrapper<Order>> RECEIVED = new ArrayList<>();

    public static class Order {
        /**
         * Filled from the field of the same name in a message's JSON body.
         */
        String oid;
    }

    /** Listed in the test META-INF/services file for DmcDiPushListener. */
    public static class OrderListener implements DmcDiPushListener<Order> {
        @Override
        public int[] getTargetMsgTypes() {
            return new int[]{7, 9};
        }

        @Override
        public void onReceived(MessageWrapper<Order> dmcMsg) {
            RECEIVED.add(dmcMsg);
        }
    }

    private static String title(Application app) {
        // Fetches the notification under PushService.NOTIFICATION_ID, requires its ongoing flag,
        // and returns its title.
        Notification n = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(PushService.NOTIFICATION_ID);
        assertNotEquals(0, n.flags & Notification.FLAG_ONGOING_EVENT);
        return n.extras.getString(Notification.EXTRA_TITLE);
    }

    @Test
    public void refreshRepostsNotificationWithProviderTitle() {
        Application app = RuntimeEnvironment.getApplication();
        // The one-element array lets the anonymous provider return a title that the test changes
        // later.
        String[] state = {"connecting A"};
        PushService.getInstance().init(new PushConfig.Builder().setApp(app).setCallback(new PushConfig.Callback() {
            @Override
            public PushConfig.NotificationConfigProvider getNotificationConfigProvider() {
                return new PushConfig.NotificationConfigProvider() {
                    public String getPushConnectedTitle() { return "connected"; }
                    public String getPushConnectingTitle() { return state[0]; }
                    public String getPushDisconnectedTitle() { return "disconnected"; }
                };
            }

            @Override
            public Map<String, Object> getParams() {
                return null;
            }
        }).build());
        assertEquals("connecting A", title(app));
        state[0] = "connecting B";
        // The repost shows "connecting B", so the provider is asked again on each refresh, not
        // read once at init.
        PushService.getInstance().refreshNotification();
        assertEquals("connecting B", title(app));
    }

    @Test
    public void unifyMessageReachesListenersOfItsTypeOnly() {
        RECEIVED.clear();
        // The type travels as the third argument: "9" is a target, "8" is not, "x" is not a
        // number, and "7" matches but its body "{" is incomplete JSON. Only the first message,
        // with id "m", arrives.
        PushService.getInstance().onUnifyMessage(new UnifyReq(3, "m", "9", 2, 60, "l", "md", "{\"oid\":\"o1\"}"));
        PushService.getInstance().onUnifyMessage(new UnifyReq(4, "m2", "8", 2, 60, "l", "md", "{\"oid\":\"o2\"}"));
        PushService.getInstance().onUnifyMessage(new UnifyReq(5, "m3", "x", 2, 60, "l", "md", "{}"));
        PushService.getInstance().onUnifyMessage(new UnifyReq(6, "m4", "7", 2, 60, "l", "md", "{"));
        assertEquals(1, RECEIVED.size());
        assertEquals("o1", RECEIVED.get(0).msgBody.oid);
        assertEquals("m", RECEIVED.get(0).msgId);
    }
}
