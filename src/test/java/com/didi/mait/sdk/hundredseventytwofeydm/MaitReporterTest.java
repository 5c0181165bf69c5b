/*
 * Tests MaitReporter by pointing Mait.statHost at a loopback HTTP server that is started before
 * each test and stopped after it. The server queues each request as four strings: method and URI,
 * Content-Type, referer, and body. The tests poll that queue with a timeout instead of reading it
 * at once. They cover the load payload and its nested attrs, install statuses that send nothing,
 * and the comma-joined module version list.
 */
package com.didi.mait.sdk.hundredseventytwofeydm;

import static org.junit.Assert.*;

import com.didi.mait.sdk.Mait;
import com.didi.mait.sdk.bean.BundleConfig;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MaitReporterTest {
    /**
     * The server's handler thread fills this queue and the test thread drains it, so a blocking
     * queue with timed polls is used.
     */
    private final BlockingQueue<String[]> requests = new LinkedBlockingQueue<>();
    private HttpServer server;

    /** A config.json as the Mait bundle carries it. */
    static BundleConfig config(String json) {
        // Gson's fromJson accepts the lenient JSON the tests write, with unquoted keys and
        // single-quoted strings.
        return new Gson().fromJson(json, BundleConfig.class);
    }

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which is read back below to build statHost.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            requests.add(new String[]{ex.getRequestMethod() + " " + ex.getRequestURI(),
                    ex.getRequestHeaders().getFirst("Content-Type"), ex.getRequestHeaders().getFirst("referer"),
                    new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)});
            // A length of -1 sends the 200 with no body, and closing the exchange completes the
            // reply.
            ex.sendResponseHeaders(200, -1);
            ex.close();
        });
        server.start();
        Mait.statHost = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        server.stop(0);
        // Puts the default host back so later tests do not post to the stopped server.
        Mait.statHost = MaitReporter.STAR_HOST_URL;
    }

    @Test
    public void reportPostsPayloadWithHeadersToStatUrl() throws Exception {
        BundleConfig cfg = config("{version:'3.0',modules:[{id:12,version:'1.0'}]}");
        // The payload is expected to carry the url "u", the first module's id and the config
        // version, with a status of 0 in attrs.
        MaitReporter.reportLoad("app", "9.9", cfg, "u", cfg.modules.get(0), -5, 1);

        String[] request = requests.poll(5, TimeUnit.SECONDS);
        assertEquals("POST /golden/stat", request[0]);
        assertEquals("application/json", request[1]);
        assertEquals("https://platform.example", request[2]);
        JSONObject body = new JSONObject(request[3]);
        assertEquals("tech_mait_sdk_load", body.getString("e"));
        assertEquals("u", body.getString("url"));
        // attrs arrives as a JSON string inside the body, so it is parsed a second time.
        JSONObject attrs = new JSONObject(body.getString("attrs"));
        assertEquals(12, attrs.getLong("module_id"));
        assertEquals("3.0", attrs.getString("static_version"));
        assertEquals(0, attrs.getInt("status"));
    }

    @Test
    public void skippedInstallStatusesSendNothing() throws Exception {
        BundleConfig cfg = config("{version:'1'}");
        // Statuses -100 and -101 for a local install and -121 for a remote install are expected to
        // send nothing. Only the current-config report reaches the server.
        MaitReporter.reportLocalInstall("app", "9.9", null, cfg, -100, 1, 1);
        MaitReporter.reportLocalInstall("app", "9.9", null, cfg, -101, 1, 1);
        MaitReporter.reportRemoteInstall("app", "9.9", null, cfg, -121, 1, 1);
        MaitReporter.reportCurConfig("app", "9.9", cfg, 0, 1);

        assertEquals("tech_mait_sdk_cur_config", new JSONObject(requests.poll(5, TimeUnit.SECONDS)[3]).getString("e"));
        // A short second poll that returns null shows that no other request arrived within 300 ms.
        assertNull(requests.poll(300, TimeUnit.MILLISECONDS));
    }

    @Test
    public void joinModuleVersionsListsIdsAndVersions() {
        assertEquals("12:1.0,15:2.1", MaitReporter.joinModuleVersions(
                config("{modules:[{id:12,version:'1.0'},{id:15,version:'2.1'}]}")));
        // An empty module list and a null config both give an empty string rather than failing.
        assertEquals("", MaitReporter.joinModuleVersions(config("{modules:[]}")));
        assertEquals("", MaitReporter.joinModuleVersions(null));
    }
}
