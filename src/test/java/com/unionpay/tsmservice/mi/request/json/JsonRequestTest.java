package com.unionpay.tsmservice.mi.request.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.unionpay.tsmservice.mi.request.QueryVendorPayStatusForAddingCardRequestParams;
import com.unionpay.tsmservice.mi.request.RealNameAuthenticationRequestParams;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JsonRequestTest {

    @Test
    public void realNameRequestSendsOnlyItsSetFields() throws Exception {
        RealNameAuthenticationRequestParams params = new RealNameAuthenticationRequestParams();
        params.setMerchantId("m");
        params.setUserName("u");
        params.setUserIdCard("id");
        RealNameAuthenticationJsonRequest request = new RealNameAuthenticationJsonRequest(params);

        assertTrue(request.isValid());
        assertEquals("{\"userName\":\"u\",\"merchantId\":\"m\",\"userIDCard\":\"id\"}", request.toJson().toString());

        params.setUserName("");
        assertFalse(request.isValid());
    }

    @Test
    public void parseParamsReadsTheJsonString() throws Exception {
        QueryVendorPayStatusForAddingCardRequestParams params = new QueryVendorPayStatusForAddingCardRequestParams();
        EmptyJsonRequest request = new EmptyJsonRequest(params);
        params.setJsonString("");
        assertEquals(0, request.parseParams().length());

        params.setJsonString("{\"k\":1}");
        assertEquals(1, request.parseParams().getInt("k"));

        params.setJsonString("{k");
        assertThrows(JSONException.class, request::parseParams);
    }

    @Test
    public void emptyRequestNeedsOnlyParams() {
        EmptyJsonRequest missing = new EmptyJsonRequest(null);
        assertFalse(missing.isValid());
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class, missing::parseParams);
        assertEquals("target is null", e.getMessage());

        EmptyJsonRequest request = new EmptyJsonRequest(new QueryVendorPayStatusForAddingCardRequestParams());
        assertTrue(request.isValid());
        assertEquals("{}", request.toJson().toString());
    }
}
