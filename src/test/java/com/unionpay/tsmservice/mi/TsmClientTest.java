/*
 * Drives TsmClient against a TsmService whose queued requests the test takes with nextRequest and
 * answers by calling their callbacks directly. A request stores the caller's TsmCallback in a
 * per-type map keyed by the returned id and sets that type's pendingFlags entry. A reply is then
 * delivered to the callback, the map entry is removed, and the flag returns to 0 once the last
 * outstanding request of the type is answered. For type 0 the reply's Base64 Parcel is decoded
 * into an InitResult, while type 3 receives the reply Bundle itself. The file also checks how the
 * JSON request wrappers parse their params and when they report themselves invalid.
 */
package com.unionpay.tsmservice.mi;

import static org.junit.Assert.*;

import android.os.Bundle;
import android.os.Parcel;
import android.util.Base64;

import com.unionpay.tsmservice.mi.request.QueryVendorPayStatusForAddingCardRequestParams;
import com.unionpay.tsmservice.mi.request.RealNameAuthenticationRequestParams;
import com.unionpay.tsmservice.mi.request.json.EmptyJsonRequest;
import com.unionpay.tsmservice.mi.request.json.RealNameAuthenticationJsonRequest;
import com.unionpay.tsmservice.mi.result.InitResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Robolectric provides the Bundle, Parcel and Base64 implementations the client and the reply
 * builder use.
 */
@RunWith(RobolectricTestRunner.class)
public class TsmClientTest {

    /**
     * JUnit builds a new test instance for each test method, so queued requests, callback maps and
     * flags never carry over between tests.
     */
    private final TsmService service = new TsmService();
    private final TsmClient client = new TsmClient(service);

    /**
     * Answer keeps only the last result or error. A field left null shows that path was not taken,
     * as the check on third.result relies on.
     */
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
    private static Bundle reply(InitResult result, String text) {
        // A non-null text replaces the encoded payload so that tests can send malformed results;
        // the parcel is still built in that case but not used.
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(result, 0);
        Bundle bundle = new Bundle();
        bundle.putString("errorCode", "000000");
        // marshall returns its own byte array, so the parcel can be recycled right after the
        // Base64 string is made.
        bundle.putString("result", text != null ? text : Base64.encodeToString(parcel.marshall(), Base64.DEFAULT));
        parcel.recycle();
        return bundle;
    }

    /**
     * The params object has nothing set; it only creates a request whose content the test does not
     * inspect.
     */
    private Answer emptyRequest(int type) throws Exception {
        Answer answer = new Answer();
        client.request(type, new EmptyJsonRequest(new QueryVendorPayStatusForAddingCardRequestParams()), answer);
        return answer;
    }

    @Test
    public void typedResultReachesTheRequestsCallback() throws Exception {
        RealNameAuthenticationRequestParams params = new RealNameAuthenticationRequestParams();
        params.setMerchantId("m");
        params.setUserName("u");
        params.setUserIdCard("id");
        Answer answer = new Answer();
        int id = client.request(0, new RealNameAuthenticationJsonRequest(params), answer);

        TsmService.Request sent = service.nextRequest();
        // The comparison is on the exact string, so the key order and the spelling userIDCard both
        // matter.
        assertEquals("{\"userName\":\"u\",\"merchantId\":\"m\",\"userIDCard\":\"id\"}", sent.params);
        // Callbacks are kept per type and keyed by the decimal string of the id that request
        // returned.
        assertSame(answer, TsmClient.getCallbackMap(client, 0).get(String.valueOf(id)));
        assertEquals(1, client.pendingFlags[0]);

        InitResult init = new InitResult();
        init.data = new Bundle();
        init.data.putString("seId", "s1");
        // Calling the service-side callback plays the part of the remote reply arriving.
        sent.callback.onResult(reply(init, null));

        // The decoded InitResult, including its nested Bundle, reaches onResult under the key
        // "result".
        InitResult got = answer.result.getParcelable("result");
        assertEquals("s1", got.data.getString("seId"));
        assertEquals(0, TsmClient.getCallbackMap(client, 0).size());
        assertEquals(0, client.pendingFlags[0]);
    }

    @Test
    public void failuresAndEmptyResultsReachTheCallbackAndTheFlagClearsWithTheLast() throws Exception {
        Answer first = emptyRequest(0);
        Answer second = emptyRequest(0);
        Answer third = emptyRequest(0);

        // Replies are taken in the order the requests were made, so the first answer belongs to
        // first. A failure's code and description reach onError unchanged.
        service.nextRequest().callback.onFailure("E1", "d");
        assertEquals("E1 d", first.code + " " + first.desc);
        // A result holding only a newline goes to onError with "010035" instead of onResult. The
        // flag stays 1 because third is still pending.
        service.nextRequest().callback.onResult(reply(null, "\n"));
        assertEquals("010035", second.code);
        assertEquals(1, client.pendingFlags[0]);
        // Text that is not Base64 gives the same "010035" with no result. As the last pending
        // request of type 0, it also clears the flag.
        service.nextRequest().callback.onResult(reply(null, "not base64!"));
        assertEquals("010035", third.code);
        assertNull(third.result);
        assertEquals(0, client.pendingFlags[0]);
    }

    @Test
    public void unknownTypePassesTheReplyUnchanged() throws Exception {
        // Type 3 is not decoded: the very Bundle the service sent is passed on, and its flag is
        // still cleared.
        Answer answer = emptyRequest(3);
        Bundle reply = reply(new InitResult(), null);

        service.nextRequest().callback.onResult(reply);

        assertSame(reply, answer.result);
        assertEquals(0, client.pendingFlags[3]);
    }

    @Test
    public void jsonRequestsNeedTheirParams() throws Exception {
        QueryVendorPayStatusForAddingCardRequestParams params = new QueryVendorPayStatusForAddingCardRequestParams();
        EmptyJsonRequest request = new EmptyJsonRequest(params);
        // An empty JSON string parses as an empty object instead of throwing.
        params.setJsonString("");
        assertEquals("{}", request.parseParams().toString());
        params.setJsonString("{\"k\":1}");
        assertEquals(1, request.parseParams().getInt("k"));
        // toJson stays {} even though the params now carry {"k":1}; only parseParams reads that
        // string.
        assertEquals("{}", request.toJson().toString());

        // Without params, isValid is false and parseParams throws IllegalArgumentException with
        // the message "target is null".
        EmptyJsonRequest missing = new EmptyJsonRequest(null);
        assertFalse(missing.isValid());
        assertEquals("target is null", assertThrows(IllegalArgumentException.class, missing::parseParams).getMessage());
        RealNameAuthenticationRequestParams realName = new RealNameAuthenticationRequestParams();
        realName.setMerchantId("m");
        // Only merchantId is set here, against all three fields in the first test, and the request
        // reports itself invalid.
        assertFalse(new RealNameAuthenticationJsonRequest(realName).isValid());
    }
}
