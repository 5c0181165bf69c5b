/*
 * Checks how MessageWrapper builds itself from a bare JSONObject and from a UnifyReq, taking the
 * body type from the listener.
 */
package com.didi.sdk.business.api.push.message;

import static org.junit.Assert.assertEquals;

import com.didi.sdk.business.api.hundredseventytwoeavec.DmcDiPushListener;
import com.didi.sdk.foundation.protobuf.UnifyReq;
import com.google.gson.JsonParseException;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MessageWrapperTest {

    static class Order {
        String oid;
        int seats;
    }

    /**
     * Only supplies the body type: generics are erased at run time, so the listener's declared
     * DmcDiPushListener<Order> is what names Order.
     */
    static class OrderListener implements DmcDiPushListener<Order> {
        @Override
        public int[] getTargetMsgTypes() {
            return new int[]{1};
        }

        @Override
        public void onReceived(MessageWrapper<Order> dmcMsg) {
        }
    }

    @Test
    public void jsonFormTakesDefaultsAndWholeObjectAsBody() throws Exception {
        MessageWrapper<Order> msg = new MessageWrapper<>(new JSONObject("{\"oid\":\"o1\",\"seats\":2}"), new OrderListener());
        // Without a UnifyReq, the ids and the expiry take UnifyReq's defaults and the whole object
        // becomes the body.
        assertEquals(UnifyReq.DEFAULT_ID, msg.id);
        assertEquals(UnifyReq.DEFAULT_BUSINESS_ID, msg.businessId);
        assertEquals(UnifyReq.DEFAULT_EXPIRE_TIME, msg.expireTime);
        // The concatenation gives "" only when all four are empty strings, since a null field
        // would add "null".
        assertEquals("", msg.msgId + msg.msgType + msg.level + msg.media);
        assertEquals("o1", msg.msgBody.oid);
        assertEquals(2, msg.msgBody.seats);
    }

    @Test(expected = JsonParseException.class)
    public void malformedBodyThrows() {
        // The body stops right after a key, so parsing fails and JsonParseException escapes the
        // constructor.
        new MessageWrapper<>(new UnifyReq(7, "m", "1", 2, 3, "l", "md", "{\"oid\":"), new OrderListener());
    }
}
