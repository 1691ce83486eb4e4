/*
 * Tests the server end to end by starting it in a separate JVM through ServerProcess and checking
 * only what it prints, what it writes to its log file and what it answers over HTTP. One server is
 * started before all tests and stopped after them, and it serves the read-only checks of banner,
 * logs, health, metrics and CORS. The shutdown test starts servers of its own, because it
 * terminates them and then starts another one in the same working directory.
 */
package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.OutputStream;
import java.net.Socket;
import java.net.URI;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The server's start, health, metrics, CORS and stop, through the real ApplicationImpl in its own JVM. */
class ServerTest {
    /**
     * Shared by every test except the shutdown test, so those tests must not stop it or change its
     * state.
     */
    static ServerProcess server;

    @BeforeAll
    static void start() throws Exception {
        server = ServerProcess.start();
    }

    @AfterAll
    static void stop() throws Exception {
        server.stop();
    }

    /**
     * An OPTIONS request carrying Origin and Access-Control-Request-Method is what makes the CORS
     * handler treat it as a preflight for a POST, instead of routing it to the endpoint.
     */
    HttpResponse<String> preflight(String origin) throws Exception {
        return server.send(HttpRequest.newBuilder(URI.create(server.api + "/api/catalog/v1/config"))
                .method("OPTIONS", HttpRequest.BodyPublishers.noBody()).header("Origin", origin)
                .header("Access-Control-Request-Method", "POST"));
    }

    @Test
    void startPrintsBannerAndLogsToConsoleFileAndAccessLog() throws Exception {
        // This is the process's stdout and stderr together, which ServerProcess redirects into
        // out.log in the working directory.
        String output = server.output();
        assertTrue(output.contains("Powered by Quarkus 3.21.4"), output);
        assertTrue(output.contains("Listening on: " + server.api.replace("localhost", "0.0.0.0")), output);
        assertTrue(output.contains("Management interface listening on " + server.management.replace("localhost", "0.0.0.0")));
        // A request to a path that does not exist gives the access log a known 404 entry, and the
        // short sleep lets that entry reach the log file before it is read.
        server.get(server.api + "/not-there");
        Thread.sleep(300);
        String log = server.log();
        // Checks the file log's line layout: a timestamp with milliseconds, the level padded to
        // five characters, the category, two empty bracket groups, then the thread name.
        assertTrue(log.matches("(?sm).*^\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d,\\d{3} INFO  \\[io\\.quarkus\\] \\[,\\] \\[,,,\\] \\(main\\) .*Listening on.*"), log);
        assertTrue(log.matches("(?s).*\"GET /not-there HTTP/[12.]+\" 404.*"), log);
    }

    @Test
    void healthEndpointsAnswerUp() throws Exception {
        // The empty suffix is the overall health check. Spaces are removed from the body so that
        // pretty-printed JSON still matches the compact status string.
        for (String path : new String[] { "", "/live", "/ready", "/started", "/well", "/group", "/group/mine" }) {
            HttpResponse<String> response = server.get(server.management + "/q/health" + path);
            assertEquals(200, response.statusCode(), path);
            assertTrue(response.body().replace(" ", "").contains("\"status\":\"UP\""), path);
        }
        assertTrue(server.get(server.management + "/q/health/ready").body().contains("Graceful Shutdown"));
    }

    @Test
    void metricsCountRequestsInPrometheusFormatWithTheConfiguredTags() throws Exception {
        // No resource exists at this path, so its 404 is recorded with outcome CLIENT_ERROR and
        // uri NOT_FOUND.
        server.get(server.api + "/metered");
        String metrics = server.get(server.management + "/q/metrics").body();
        assertTrue(metrics.contains("# TYPE http_server_requests_seconds summary"), metrics);
        assertTrue(metrics.matches("(?s).*http_server_requests_seconds_count\\{application=\"Polaris\",method=\"GET\","
                + "outcome=\"CLIENT_ERROR\",status=\"404\",uri=\"NOT_FOUND\"} \\d.*"), metrics);
    }

    @Test
    void corsPreflightFollowsTheConfiguredOrigins() throws Exception {
        HttpResponse<String> allowed = preflight("http://localhost:8080");
        assertEquals(200, allowed.statusCode());
        assertEquals("http://localhost:8080", allowed.headers().firstValue("access-control-allow-origin").orElseThrow());
        assertEquals("PATCH,POST,DELETE,GET,PUT", allowed.headers().firstValue("access-control-allow-methods").orElseThrow());
        assertEquals("600", allowed.headers().firstValue("access-control-max-age").orElseThrow());
        // An origin outside the configured list is refused outright, and no allow-origin header is
        // sent back.
        HttpResponse<String> refused = preflight("http://elsewhere.example");
        assertEquals(403, refused.statusCode());
        assertFalse(refused.headers().firstValue("access-control-allow-origin").isPresent());
    }

    @Test
    void sigtermDrainsWithReadinessDownExitsWithZeroAndTheServerStartsAgain() throws Exception {
        // Uses its own server because SIGTERM ends it, and a 20 s shutdown timeout leaves enough
        // room for the readiness checks that follow.
        ServerProcess stopping = ServerProcess.start("-Dquarkus.shutdown.timeout=20s");
        // The port is whatever follows the last colon of the API URL.
        try (Socket inFlight = new Socket("localhost", Integer.parseInt(stopping.api.replaceAll(".*:", "")))) {
            OutputStream out = inFlight.getOutputStream();
            // Sends the headers and a single 5-byte chunk, "grant", with no terminating
            // zero-length chunk, so the request stays in flight while the server shuts down.
            out.write(("POST /api/catalog/v1/oauth/tokens HTTP/1.1\r\nHost: localhost\r\nTransfer-Encoding: chunked\r\n"
                    + "Content-Type: application/x-www-form-urlencoded\r\n\r\n5\r\ngrant\r\n").getBytes(StandardCharsets.US_ASCII));
            out.flush();
            // The pause lets the server receive the partial request before SIGTERM arrives.
            Thread.sleep(500);
            stopping.terminate();
            HttpResponse<String> ready = null;
            // Polls up to 40 times at 100 ms, about 4 s, until readiness reports 503. The
            // management interface keeps answering while requests drain.
            for (int i = 0; i < 40 && (ready == null || ready.statusCode() != 503); i++) {
                Thread.sleep(100);
                ready = stopping.get(stopping.management + "/q/health/ready");
            }
            assertEquals(503, ready.statusCode());
            assertTrue(ready.body().replace(" ", "").contains("\"status\":\"DOWN\""), ready.body());
        }
        // Closing the socket at the end of the try block ends the in-flight request, and only then
        // can the process exit, with code 0.
        assertEquals(0, stopping.stop());
        assertTrue(stopping.output().contains("stopped in"));
        // Starting in the same working directory checks that files left by the first run do not
        // prevent a restart. The new start truncates out.log and picks fresh ports.
        ServerProcess again = ServerProcess.in(stopping.workDir, "-Dquarkus.shutdown.timeout=20s");
        assertEquals(200, again.get(again.management + "/q/health/ready").statusCode());
        assertEquals(0, again.stop());
    }
}
