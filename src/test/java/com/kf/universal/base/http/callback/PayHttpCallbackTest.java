/*
 * Checks how PayHttpCallback turns a BaseResponse into calls on a PayServiceCallback. A Recorder
 * collects every onSuccess payload and onFail error, and each test feeds responses built by
 * response() straight into the callback's onSuccess or onFailure. Server errors keep their errno
 * and errmsg. Unparsable data, a caller that throws and a transport failure each become code -1
 * with the NET_FAILED message.
 */
package com.kf.universal.base.http.callback;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.kf.universal.base.http.model.BaseResponse;
import com.kf.universal.base.http.model.Error;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PayHttpCallbackTest {

    /**
     * Expected text of every error that is not a server error; it is compared verbatim, so it must
     * match the text PayHttpCallback reports.
     */
    private static final String NET_FAILED = "网络异常，请稍后重试";

    public static class Payload {
        int a;
    }

    static class Recorder implements PayServiceCallback<Payload> {
        final List<Payload> results = new ArrayList<>();
        final List<Error> errors = new ArrayList<>();
        /**
         * When set, onSuccess records the result first and then throws, so the test sees both that
         * the payload arrived and that the throw came back as an error.
         */
        boolean throwOnSuccess;

        @Override
        public void onSuccess(Payload result) {
            results.add(result);
            if (throwOnSuccess) {
                throw new IllegalStateException("caller failed");
            }
        }

        @Override
        public void onFail(Error error) {
            errors.add(error);
        }
    }

    private final Recorder recorder = new Recorder();
    /**
     * Built with the Robolectric application as context and Payload.class as the type that data is
     * parsed into.
     */
    private final PayHttpCallback<Payload> callback =
            new PayHttpCallback<>(RuntimeEnvironment.getApplication(), Payload.class, recorder);

    private static BaseResponse response(int errno, String errmsg, String dataJson) {
        BaseResponse response = new BaseResponse();
        response.errno = errno;
        response.errmsg = errmsg;
        // A null dataJson leaves data null, the empty-data case used in the first test.
        response.data = dataJson == null ? null : JsonParser.parseString(dataJson);
        return response;
    }

    @Test
    public void responseDataIsParsedAndServerErrorsKeepTheirCode() {
        callback.onSuccess(response(0, null, "{\"a\":1}"));

        assertEquals(1, recorder.results.size());
        assertEquals(1, recorder.results.get(0).a);
        assertEquals(0, recorder.errors.size());

        callback.onSuccess(response(0, null, null));
        // Null data still yields a Payload, one with default fields, so a reads 0 instead of the
        // result being null.
        assertEquals(0, recorder.results.get(1).a);

        // A nonzero errno goes to onFail only: results stays at two entries while the error
        // carries 101 and "m".
        callback.onSuccess(response(101, "m", "{\"a\":1}"));
        assertEquals(2, recorder.results.size());
        assertEquals(101, recorder.errors.get(0).code);
        assertEquals("m", recorder.errors.get(0).msg);
    }

    @Test
    public void unparsableDataThrowingCallerAndTransportFailureGiveNetworkError() {
        BaseResponse bad = response(0, null, null);
        // A bare JSON string cannot be mapped onto Payload, so parsing fails.
        bad.data = new JsonPrimitive("x");
        callback.onSuccess(bad);

        recorder.throwOnSuccess = true;
        callback.onSuccess(response(0, null, "{\"a\":2}"));

        callback.onFailure(new IOException("down"));
        // A callback built with no PayServiceCallback must absorb both outcomes without throwing;
        // nothing from it reaches the recorder.
        PayHttpCallback<Payload> none = new PayHttpCallback<>(RuntimeEnvironment.getApplication(), Payload.class, null);
        none.onSuccess(response(0, null, "{\"a\":1}"));
        none.onFailure(new IOException("down"));

        // One error each from the bad data, the throwing caller and the IOException.
        assertEquals(3, recorder.errors.size());
        for (Error error : recorder.errors) {
            assertEquals(-1, error.code);
            assertEquals(NET_FAILED, error.msg);
        }
    }
}
