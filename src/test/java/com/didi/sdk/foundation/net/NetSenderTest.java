package com.didi.sdk.foundation.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.didichuxing.foundation.rpc.annotation.ThreadType;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class NetSenderTest {
    public static class Reply extends BaseNetResponse {
        public String name;
    }

    /** The callbacks one request got: "ok <name>" or "error <errno>". */
    private static List<String> send(int port, String api) throws Exception {
        List<String> results = new CopyOnWriteArrayList<>();
        CountDownLatch done = new CountDownLatch(1);
        NetRequest request = new NetRequest.Builder().host("http://127.0.0.1:" + port + "/api")
                .api(api).param("oid", "o1").threadType(ThreadType.WORKER).build();
        NetSender.getInstance().send(request, new NetRequestCallback<Reply>() {
            @Override
            public void onReceiveResponse(String id, Reply result) {
                results.add("ok " + result.name);
                done.countDown();
            }

            @Override
            public void onReceiveError(String id, BaseNetResponse response) {
                results.add("error " + response.errno);
                done.countDown();
            }
        });
        assertTrue(done.await(10, TimeUnit.SECONDS));
        Thread.sleep(100);
        return results;
    }

    @Test
    public void oneCallbackPerRequest() throws Exception {
        List<String> bodies = new CopyOnWriteArrayList<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            bodies.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            String path = exchange.getRequestURI().getPath();
            byte[] out = (path.endsWith("ok") ? "{\"errno\":0,\"name\":\"n\"}" : "{\"errno\":7}").getBytes();
            exchange.sendResponseHeaders(path.endsWith("down") ? 500 : 200, out.length);
            exchange.getResponseBody().write(out);
            exchange.close();
        });
        server.start();
        int port = server.getAddress().getPort();
        assertEquals(List.of("ok n"), send(port, "ok"));
        assertEquals("{\"oid\":\"o1\"}", bodies.get(0));
        assertEquals(List.of("error 7"), send(port, "fail"));
        assertEquals(List.of("error -1"), send(port, "down"));
        server.stop(0);
        assertEquals(List.of("error -1"), send(port, "ok"));
    }
}
