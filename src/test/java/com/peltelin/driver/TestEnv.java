/*
 * Runs a loopback JDK HttpServer that records each request's path and UTF-8 body and answers with
 * whatever status and reply are set at that moment. Creating a TestEnv points RequestEnvService at
 * this server, and close sets that URL back to null and stops the server. toggles writes a
 * settings file for Apollo and refreshes it, so tests can switch toggles without a network.
 */
package com.peltelin.driver;


import com.didi.sdk.business.api.*;
import com.didichuxing.apollo.sdk.*;
import com.peltelin.driver.app.*;
import com.sun.net.httpserver.*;
import java.io.*;
import java.net.*;
import java.nio.charset.*;
import java.nio.file.*;
import java.util.*;
import java.util.concurrent.*;

/** Test helpers: Apollo's settings file and a loopback server the request environment points at. */
public final class TestEnv {

    /**
     * volatile because tests change status and reply on their thread while server threads read
     * them for each request.
     */
    public volatile int status = 200;
    public volatile String reply = "{}";
    /** "path body" of each request. */
    public final List<String> requests = new CopyOnWriteArrayList<>();
    private final HttpServer server;

    public TestEnv() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requests.add(exchange.getRequestURI().getPath() + " "
                    + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
            // The content length is the UTF-8 byte count, which can differ from the string length.
            exchange.sendResponseHeaders(status, bytes.length);
            exchange.getResponseBody().write(bytes);
            // Closing the exchange ends the response so the client's read completes.
            exchange.close();
        });
        server.start();
        RequestEnvService.getInstance().setServerUrl("http://127.0.0.1:" + server.getAddress().getPort());
    }

    public void close() {
        RequestEnvService.getInstance().setServerUrl(null);
        server.stop(0);
    }

    public static void toggles(String json) throws Exception {
        Files.write(new File(DriverApp.getInstance().getFilesDir(), Apollo.SETTINGS_FILE).toPath(),
                json.getBytes(StandardCharsets.UTF_8));
        // refresh makes Apollo read the file just written.
        Apollo.refresh();
    }
}
