package com.unionpay.tsmservice.mi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import com.unionpay.tsmservice.mi.request.QueryVendorPayStatusForAddingCardRequestParams;
import com.unionpay.tsmservice.mi.request.RealNameAuthenticationRequestParams;
import com.unionpay.tsmservice.mi.request.json.EmptyJsonRequest;
import com.unionpay.tsmservice.mi.request.json.RealNameAuthenticationJsonRequest;
import com.unionpay.tsmservice.mi.result.InitResult;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TsmClientTest {

    private final TsmService service = new TsmService();
    private final TsmClient client = new TsmClient(service);

    static class Answer implements TsmCallback {
        Bundle result;
        String code;
        String desc;

        @Override
        public void onResult(Bundle bundle) {
            result = bundle;
        }

        @Override
        public void onError(String errorCode, String errorDesc) {
            code = errorCode;
            desc = errorDesc;
        }
    }

    /** The service's reply: errorCode plus the Base64 of a marshalled Parcel holding the result. */
    private static Bundle reply(String code, Parcelable result) {
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(result, 0);
        Bundle bundle = replyText(code, Base64.encodeToString(parcel.marshall(), Base64.DEFAULT));
        parcel.recycle();
        return bundle;
    }

    private static Bundle replyText(String code, String result) {
        Bundle bundle = new Bundle();
        bundle.putString("errorCode", code);
        bundle.putString("result", result);
        return bundle;
    }

    private int emptyRequest(int type, Answer answer) throws Exception {
        return client.request(type, new EmptyJsonRequest(new QueryVendorPayStatusForAddingCardRequestParams()), answer);
    }

    @Test
    public void typedResultReachesTheRequestsCallback() throws Exception {
        RealNameAuthenticationRequestParams params = new RealNameAuthenticationRequestParams();
        params.setMerchantId("m");
        params.setUserName("u");
        Answer answer = new Answer();
        int id = client.request(0, new RealNameAuthenticationJsonRequest(params), answer);

        TsmService.Request sent = service.nextRequest();
        assertEquals(0, sent.type);
        assertEquals("u", new JSONObject(sent.params).getString("userName"));
        assertSame(answer, TsmClient.getCallbackMap(client, 0).get(String.valueOf(id)));
        assertEquals(1, client.pendingFlags[0]);

        InitResult init = new InitResult();
        init.data = new Bundle();
        init.data.putString("seId", "s1");
        sent.callback.onResult(reply("000000", init));

        assertEquals("000000", answer.result.getString("errorCode"));
        InitResult got = answer.result.getParcelable("result");
        assertEquals("s1", got.data.getString("seId"));
        assertTrue(TsmClient.getCallbackMap(client, 0).isEmpty());
        assertEquals(0, client.pendingFlags[0]);
    }

    @Test
    public void pendingFlagClearsOnlyWithTheLastRequestOfItsType() throws Exception {
        Answer first = new Answer();
        Answer second = new Answer();
        Answer third = new Answer();
        emptyRequest(0, first);
        emptyRequest(0, second);
        emptyRequest(0, third);

        service.nextRequest().callback.onFailure("E1", "d");
        assertEquals("E1", first.code);
        assertEquals("d", first.desc);
        assertEquals(1, client.pendingFlags[0]);

        service.nextRequest().callback.onResult(replyText("000000", "\n"));
        assertEquals("010035", second.code);
        assertNull(second.result);
        assertEquals(1, client.pendingFlags[0]);

        service.nextRequest().callback.onResult(replyText("000000", "not base64!"));
        assertEquals("010035", third.code);
        assertEquals(0, client.pendingFlags[0]);
    }

    @Test
    public void unknownTypePassesTheReplyUnchanged() throws Exception {
        Answer answer = new Answer();
        emptyRequest(3, answer);
        Bundle reply = reply("000000", new InitResult());

        service.nextRequest().callback.onResult(reply);

        assertSame(reply, answer.result);
        assertEquals(0, client.pendingFlags[3]);
    }

    @Test
    public void invalidRequestIsNotSent() throws Exception {
        RealNameAuthenticationRequestParams params = new RealNameAuthenticationRequestParams();
        params.setMerchantId("m");
        assertEquals(-1, client.request(0, new RealNameAuthenticationJsonRequest(params), new Answer()));
        assertEquals(-1, client.request(19, new EmptyJsonRequest(new QueryVendorPayStatusForAddingCardRequestParams()), new Answer()));
        assertNull(service.nextRequest());
        assertEquals(0, client.pendingFlags[0]);
    }
}
