/*
 * Drives VehicleCheckPage on a real FragmentActivity against a loopback HTTP server whose replies
 * each test sets per API name. The tests check the texts and visibility of the title, body, car
 * info and two buttons, along with the requests sent, the tracked events and the JSON result
 * passed to ResultManager's callback. Any click that starts a request goes through clickAndWait,
 * which requires a loading dialog to appear and then spins the main looper until it goes away or
 * the activity finishes. An API with no answer set gets HTTP 500 with no body.
 */
package com.didi.safety.god2020.hundredseventytworxdjkkbm;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.didi.safety.god.R;
import com.didi.safety.god.http.ApiTracker;
import com.didi.safety.god.http.UploadResp2;
import com.didi.safety.god.manager.ResultManager;
import com.didi.safety.onesdk.hundredseventytwofeydm.ResultCallback;
import com.didi.sdk.business.api.RequestEnvService;
import com.didichuxing.omega.sdk.init.OmegaSDK;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class VehicleCheckPageTest {
    private HttpServer server;
    /**
     * Keyed by the last path segment of the request, so tests set replies by API name such as
     * vinRegenerate or x1RuleCheck.
     */
    private final Map<String, String> answers = new ConcurrentHashMap<>();
    /**
     * Each entry is the API name, a space and the request body, in arrival order. The server
     * thread appends while the test thread reads, so a copy-on-write list is used.
     */
    private final List<String> requests = new CopyOnWriteArrayList<>();
    /**
     * Set from the ResultManager callback. Only the JSON form of onResult is kept; resultCode
     * reads it.
     */
    private JSONObject lastResult;
    private FragmentActivity activity;
    private VehicleCheckPage page;
    private TextView carInfo, title, body;
    private Button left, right;

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            // Keeps only the text after the last slash, so any prefix in the server URL does not
            // affect the lookup.
            path = path.substring(path.lastIndexOf('/') + 1);
            requests.add(path + " " + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] out = answers.getOrDefault(path, "").getBytes(StandardCharsets.UTF_8);
            // An empty answer gives status 500 with length -1, which sends no body. Otherwise the
            // reply is 200 with the exact byte length.
            exchange.sendResponseHeaders(out.length == 0 ? 500 : 200, out.length == 0 ? -1 : out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
        // Routes the page's requests to this server through RequestEnvService; tearDown resets the
        // URL to null.
        RequestEnvService.getInstance().setServerUrl("http://127.0.0.1:" + server.getAddress().getPort());
        ResultManager.getInstance().setResultCallback(new ResultCallback() {
            @Override public void onResult(String result) { }
            @Override public void onResult(JSONObject result) { lastResult = result; }
        });
        UploadResp2 resp = new UploadResp2();
        // This VIN is later expected inside the body of the vinRegenerate request.
        resp.vin = "LSVAA0000E2000001";
        resp.brandId = "1";
        resp.seriesId = "10";
        // The bold markup is expected to be shown as plain text without tags in the car info view.
        resp.carInfo = "<b>大众 帕萨特</b>";
        resp.cardName = "driving_licence";
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        page = new VehicleCheckPage(activity, resp);
        page.show();
        carInfo = activity.findViewById(R.id.safety_god_car_info);
        title = activity.findViewById(R.id.safety_god_title);
        body = activity.findViewById(R.id.safety_god_body);
        left = activity.findViewById(R.id.safety_god_left_btn);
        right = activity.findViewById(R.id.safety_god_right_btn);
    }

    @After
    public void tearDown() {
        server.stop(0);
        RequestEnvService.getInstance().setServerUrl(null);
    }

    private static String answer(int apiCode, String data) {
        // Builds the reply envelope. apiMsg is "m" plus the code, which tests later find as
        // errMsg, and data is omitted when null. Example: answer(100001, null) gives
        // {"apiCode":100001,"apiMsg":"m100001"}.
        return "{\"apiCode\":" + apiCode + ",\"apiMsg\":\"m" + apiCode + "\"" + (data == null ? "" : ",\"data\":" + data) + "}";
    }

    private static String failure(int apiCode) {
        // A reply whose data carries the title "T" plus the code, a body of "B" plus the code in
        // italic markup, and a rent link that the 100011 test later opens.
        return answer(apiCode, "{\"title\":\"T" + apiCode + "\",\"body\":\"<i>B" + apiCode + "</i>\",\"rentCarUrl\":\"https://rent.example/x\"}");
    }

    /** Clicks, checks the loading dialog is up, then runs the main looper until the dialog is gone. */
    private void clickAndWait(View button) {
        button.performClick();
        // Fragment transactions are committed asynchronously, so they are run now before the
        // loading dialog is looked up.
        activity.getSupportFragmentManager().executePendingTransactions();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("loading"));
        // A finishing activity also counts as done, because some replies close the page.
        await(() -> activity.getSupportFragmentManager().findFragmentByTag("loading") == null || activity.isFinishing());
    }

    private static void await(BooleanSupplier done) {
        // Ten-second deadline. Each round runs pending main-looper tasks so that callbacks posted
        // to the main thread are delivered, then sleeps 10 ms while the request is still in
        // flight.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            assertTrue("timed out", System.currentTimeMillis() < end);
            try { Thread.sleep(10); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
    }

    private static Map<String, Object> lastEvent(String id) {
        List<OmegaSDK.TrackedEvent> events = OmegaSDK.getRecentEvents();
        // Scans from the newest event backwards, so the latest event with that id wins. Returns
        // null when there is none.
        for (int i = events.size() - 1; i >= 0; i--) {
            if (events.get(i).eventId.equals(id)) return events.get(i).attrs;
        }
        return null;
    }

    private int resultCode() {
        // optInt gives 0 when the result has no code.
        return lastResult.optInt("code");
    }

    @Test
    public void vinRetry_failureOnlyDismissesLoadingAndAnswerUpdatesCarAndLeadsBackToStep1() {
        // A reply of 100001 without data: the first retry is expected to change nothing on the
        // page beyond dismissing the loading dialog.
        answers.put("vinRegenerate", answer(100001, null));
        clickAndWait(left);
        assertEquals("大众 帕萨特", carInfo.getText().toString());
        assertEquals("提交", right.getText().toString());
        assertEquals("1", page.uploadResp.brandId);

        answers.put("vinRegenerate", answer(100000, "{\"carInfo\":\"<b>大众 朗逸</b>\",\"brandId\":\"2\",\"seriesId\":\"20\"}"));
        clickAndWait(left);
        // requests.get(1) is the second vinRegenerate call, and its body must carry the VIN set up
        // in setUp.
        assertTrue(requests.get(1).contains("LSVAA0000E2000001"));
        assertEquals("大众 朗逸", carInfo.getText().toString());
        assertEquals(activity.getString(R.string.safety_god_x1_btn_text_step1), right.getText().toString());
        assertEquals("2", page.uploadResp.brandId);
        assertEquals("20", page.uploadResp.seriesId);
        // Both retries are counted, including the one whose reply changed nothing.
        assertEquals(2, page.regetVinCount);

        // Pressing the step-1 button starts no request. It tracks a step-1 event with reason 5 and
        // turns the button back into submit.
        right.performClick();
        assertEquals("提交", right.getText().toString());
        assertEquals(5, lastEvent(VehicleCheckPage.EVENT_STEP1).get("reason"));
        // The submit after a re-read checks the new model.
        answers.put("x1RuleCheck", failure(100010));
        clickAndWait(right);
        // The third request is the submit, and its body carries brandId 2 from the re-read rather
        // than the 1 set up initially.
        assertTrue(requests.get(2).contains("\"brandId\":\"2\""));
    }

    @Test
    public void submit_passIsTrackedAndRestartsCheck() {
        answers.put("x1RuleCheck", answer(100000, "{}"));
        clickAndWait(right);
        // A pass closes the activity, which can happen after the loading dialog is already gone,
        // so the test waits for that separately.
        await(() -> activity.isFinishing());
        Map<String, Object> tracked = lastEvent(ApiTracker.EVENT);
        assertEquals("X1RuleCheck", tracked.get("cmd"));
        assertEquals("driving_licence", tracked.get("collectType"));
        assertEquals(100000, tracked.get("apiCode"));
        // The ApiTracker event carries code 1 here. The other tests expect 2 for a failure reply
        // and 3 for transport errors.
        assertEquals(1, tracked.get("code"));
        // Only one submit was clicked, yet two requests are expected: the second is sent after the
        // pass.
        assertEquals(2, requests.size());
        assertEquals(VehicleCheckFailureActions.RESULT_PASS, resultCode());
    }

    @Test
    public void submit_changeCarAnswerFillsButtonsAndLeavesWith104() {
        // An answer whose data lacks the texts shows them empty.
        answers.put("x1RuleCheck", answer(100009, "{}"));
        clickAndWait(right);
        // Because the data has no texts, the body stays empty, and the step-1 button again leads
        // back to submit, this time with reason 6.
        assertEquals("", body.getText().toString());
        right.performClick();
        assertEquals(6, lastEvent(VehicleCheckPage.EVENT_STEP1).get("reason"));
        assertEquals("提交", right.getText().toString());

        answers.put("x1RuleCheck", failure(100009));
        clickAndWait(right);
        assertEquals("T100009", title.getText().toString());
        assertEquals("B100009", body.getText().toString());
        assertEquals("换车绑定", left.getText().toString());
        assertEquals(activity.getString(R.string.safety_god_redetect_btn_text), right.getText().toString());
        Map<String, Object> tracked = lastEvent(ApiTracker.EVENT);
        assertEquals(2, tracked.get("code"));
        assertEquals(100009, tracked.get("apiCode"));
        assertEquals("m100009", tracked.get("errMsg"));
        // On the 100009 failure panel, the left button finishes the activity with result 104 and
        // tracks the button as CHANGECAR.
        left.performClick();
        assertTrue(activity.isFinishing());
        assertEquals(104, resultCode());
        assertEquals("CHANGECAR", lastEvent(VehicleCheckPage.EVENT_CLICK).get("button"));
    }

    @Test
    public void submit_appealAnswerLeavesWith105() {
        answers.put("x1RuleCheck", failure(100010));
        clickAndWait(right);
        // For 100010, the right button is the continue action, and pressing it finishes the
        // activity with 105.
        assertEquals("继续提交", right.getText().toString());
        right.performClick();
        assertTrue(activity.isFinishing());
        assertEquals(105, resultCode());
        assertEquals("CARAPPEALING", lastEvent(VehicleCheckPage.EVENT_CLICK).get("button"));
    }

    @Test
    public void submit_rentAnswerGoesBackOrOpensLinkAndLeavesWith106() {
        answers.put("x1RuleCheck", failure(100011));
        clickAndWait(right);
        // For 100011, the left button does not leave the page: it returns to step 1 with reason 8.
        left.performClick();
        assertEquals(8, lastEvent(VehicleCheckPage.EVENT_STEP1).get("reason"));
        assertEquals("重新识别", left.getText().toString());

        // Submitting again shows the same failure. Its right button opens rentCarUrl in an
        // ACTION_VIEW intent and finishes with 106.
        clickAndWait(right);
        assertEquals("租车/购车加盟", right.getText().toString());
        right.performClick();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://rent.example/x", opened.getDataString());
        assertTrue(activity.isFinishing());
        assertEquals(106, resultCode());
        assertEquals("RENTCAR", lastEvent(VehicleCheckPage.EVENT_CLICK).get("button"));
    }

    @Test
    public void failurePanel_restartSendsPageCheckWhoseCodesPickButtons() {
        answers.put("x1RuleCheck", failure(100008));
        clickAndWait(right);
        assertEquals("T100008", title.getText().toString());
        // 100008 gives a titled failure panel with the right button hidden.
        assertEquals(View.GONE, right.getVisibility());
        // Page check: an unknown code offers only restart; 100009, 100010, 100011 two buttons.
        answers.put("x1RuleCheck", answer(100012, null));
        // The left button sends x1RuleCheck again. A reply without data leaves the title empty and
        // still shows one button.
        clickAndWait(left);
        assertEquals("", title.getText().toString());
        assertEquals(View.GONE, right.getVisibility());
        answers.put("x1RuleCheck", failure(100009));
        clickAndWait(left);
        // Three x1RuleCheck requests so far, one for each of the three clicks.
        assertEquals(3, requests.size());
        assertEquals("换车绑定", left.getText().toString());
        right.performClick();
        assertEquals(6, lastEvent(VehicleCheckPage.EVENT_STEP1).get("reason"));

        // showRestartFailure puts the page back on a one-button restart panel with its own texts,
        // so the next restart can be checked with 100010.
        VehicleCheckPage.showRestartFailure(page, "t", "b");
        answers.put("x1RuleCheck", failure(100010));
        clickAndWait(left);
        // After a restart, the left button of a 100010 reply returns to step 1 with reason 7,
        // while the submit panel for 100010 leaves with 105.
        left.performClick();
        assertEquals(7, lastEvent(VehicleCheckPage.EVENT_STEP1).get("reason"));
    }

    @Test
    public void submit_transportErrorsAreTrackedAsCode3() throws Exception {
        // HTTP 500 (no answer set), then an unparsable body, then a closed port.
        clickAndWait(right);
        Map<String, Object> tracked = lastEvent(ApiTracker.EVENT);
        assertEquals(3, tracked.get("code"));
        assertFalse(tracked.containsKey("apiCode"));
        // A transport error still shows a panel, using the page's own title text.
        assertEquals("请确认车型", title.getText().toString());

        answers.put("x1RuleCheck", "not json");
        clickAndWait(right);
        assertEquals(3, lastEvent(ApiTracker.EVENT).get("code"));

        int closedPort;
        // Binding a socket and closing it again frees a port with nothing listening, so the next
        // request fails to connect.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closedPort = socket.getLocalPort();
        }
        RequestEnvService.getInstance().setServerUrl("http://127.0.0.1:" + closedPort);
        clickAndWait(right);
        assertEquals(3, lastEvent(ApiTracker.EVENT).get("code"));
        // After the errors the right button is back to submit, so the check can be retried.
        assertEquals("提交", right.getText().toString());
    }
}
