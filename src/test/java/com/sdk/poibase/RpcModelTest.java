/*
 * Runs RpcModel end to end against an in-process JDK HttpServer. createProxy turns PoiService
 * calls into HTTP requests whose path is the method name and whose body is the params map.
 * RpcResultCallback then forwards either the decoded reply or an IOException. The server echoes
 * the path and body back as JSON, and a proxy aimed at a port with nothing listening checks the
 * failure path.
 */
package com.sdk.poibase;

import static org.junit.Assert.*;

import android.content.Context;

import com.didichuxing.foundation.rpc.hundredseventytwoiolvgar;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class RpcModelTest {

    /**
     * The method name "delete" becomes the request path "/delete", as the echo check shows.
     */
    public interface PoiService extends hundredseventytwoiolvgar {
        void delete(Map<String, Object> params, hundredseventytwoiolvgar.hundredseventytwojlkiekcw_2<Map<String, Object>> callback);
    }

    /** Completes with the data, or with the error's message. */
    private static RpcResultCallback<Map<String, Object>> callback(CompletableFuture<Object> done) {
        // Both outcomes complete the same future, so one bounded get waits for either.
        return new RpcResultCallback<Map<String, Object>>() {
            @Override public void onError(IOException e) { done.complete(e); }
            @Override public void onData(Map<String, Object> data) { done.complete(data); }
        };
    }

    @Test
    public void proxyCallReachesServiceAndCallbackForwards() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        RpcModel model = new RpcModel(context);
        assertSame(context, model.getContext());
        // An empty base URL gives no client, while any non-empty one does, even if nothing listens
        // there.
        assertNull(model.createClient(""));
        assertNotNull(model.createClient("http://127.0.0.1:1"));

        // Port 0 lets the system choose a free port, which the proxy URL then reads back.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // The request body is embedded as-is, so the echo is valid JSON only if the proxy
            // sends the map as JSON.
            byte[] out = ("{\"path\":\"" + exchange.getRequestURI().getPath() + "\",\"got\":" + body + "}")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
        try {
            PoiService service = model.createProxy(PoiService.class, "http://127.0.0.1:" + server.getAddress().getPort());
            CompletableFuture<Object> done = new CompletableFuture<>();
            service.delete(Map.of("poiid", "p"), callback(done));
            // A 10-second bound keeps a lost callback from hanging the test.
            Map<?, ?> data = (Map<?, ?>) done.get(10, TimeUnit.SECONDS);
            assertEquals("/delete", data.get("path"));
            assertEquals("p", ((Map<?, ?>) data.get("got")).get("poiid"));
        } finally {
            server.stop(0);
        }

        int closedPort;
        // Binding and then closing a socket yields a port with nothing listening, so the
        // connection is refused.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closedPort = socket.getLocalPort();
        }
        CompletableFuture<Object> failed = new CompletableFuture<>();
        model.createProxy(PoiService.class, "http://127.0.0.1:" + closedPort).delete(Map.of(), callback(failed));
        // The connection failure reaches onError as an IOException instead of being thrown to the
        // caller.
        assertTrue(failed.get(10, TimeUnit.SECONDS) instanceof IOException);
    }
}
