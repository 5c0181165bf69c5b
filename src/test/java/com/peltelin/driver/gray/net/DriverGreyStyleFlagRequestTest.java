package com.peltelin.driver.gray.net;

import static org.junit.Assert.assertEquals;

import com.didi.sdk.business.api.RequestEnvService;
import com.didi.sdk.tools.widgets.graystyle.net.GreyStyleFlagRequest;
import com.peltelin.driver.gray.GrayWhitePages;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class DriverGreyStyleFlagRequestTest {

    private HttpServer server;
    private volatile int status;
    private volatile String body;
    private final List<String> paths = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            paths.add(exchange.getRequestURI().getPath());
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        RequestEnvService.getInstance().setServerUrl("http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void tearDown() {
        RequestEnvService.getInstance().setServerUrl(null);
        server.stop(0);
    }

    @Test
    public void enabledFlagIsTheOnlySuccess() throws Exception {
        assertEquals("[success]", request(200, "{\"errno\":0,\"data\":{\"isEnabled\":true}}"));
        assertEquals("/biz-api/v1/getIndexGrayStyle", paths.get(0));
        assertEquals("[failure]", request(200, "{\"errno\":0,\"data\":{\"isEnabled\":false}}"));
        assertEquals("[failure]", request(200, "{\"errno\":0}"));
        assertEquals("[failure]", request(500, "{}"));
    }

    @Test
    public void whitePagesHoldTheHomePage() {
        assertEquals(Collections.singletonList("MainActivity"), GrayWhitePages.getWhitePages());
    }

    /** The callbacks one request gets, waiting a little after the first for any extra one. */
    private String request(int status, String body) throws Exception {
        this.status = status;
        this.body = body;
        List<String> calls = new CopyOnWriteArrayList<>();
        CountDownLatch first = new CountDownLatch(1);
        new DriverGreyStyleFlagRequest().request(new GreyStyleFlagRequest.Callback() {
            @Override
            public void onSuccess() {
                calls.add("success");
                first.countDown();
            }

            @Override
            public void onFailure() {
                calls.add("failure");
                first.countDown();
            }
        });
        first.await(10, TimeUnit.SECONDS);
        Thread.sleep(100);
        return calls.toString();
    }
}
