package io.quarkus.runner;

import java.net.ServerSocket;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Assertions;

/** The server started as users start it (its main class, in a JVM of its own), on free ports. */
public final class ServerProcess {
    static final HttpClient HTTP = HttpClient.newHttpClient();

    public final Path workDir;
    public final String api;
    public final String management;
    private final Process process;

    private ServerProcess(Path workDir, List<String> properties) throws Exception {
        this.workDir = workDir;
        int port = freePort();
        int managementPort = freePort();
        api = "http://localhost:" + port;
        management = "http://localhost:" + managementPort;
        List<String> command = new ArrayList<>(List.of("java", "-Dquarkus.http.port=" + port,
                "-Dquarkus.management.port=" + managementPort));
        command.addAll(properties);
        command.addAll(List.of("-cp", System.getProperty("java.class.path"), GeneratedMain.class.getName()));
        process = new ProcessBuilder(command).directory(workDir.toFile()).redirectErrorStream(true)
                .redirectOutput(workDir.resolve("out.log").toFile()).start();
        for (int i = 0; i < 240 && !output().contains("Listening on") && process.isAlive(); i++) {
            Thread.sleep(250);
        }
    }

    /** Starts the server in a new working directory, with the given -D options. */
    public static ServerProcess start(String... properties) throws Exception {
        return in(Files.createTempDirectory("server"), properties);
    }

    public static ServerProcess in(Path workDir, String... properties) throws Exception {
        return new ServerProcess(workDir, List.of(properties));
    }

    static int freePort() throws Exception {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    /** What the server printed. */
    public String output() throws Exception {
        return Files.readString(workDir.resolve("out.log"));
    }

    /** Its log file. */
    public String log() throws Exception {
        Path file = workDir.resolve("logs/polaris.log");
        return Files.exists(file) ? Files.readString(file) : "";
    }

    public HttpResponse<String> send(HttpRequest.Builder request) throws Exception {
        return HTTP.send(request.build(), HttpResponse.BodyHandlers.ofString());
    }

    public HttpResponse<String> get(String url) throws Exception {
        return send(HttpRequest.newBuilder(URI.create(url)));
    }

    /** A client-credentials token request of the realm (null: the default one), with all principal roles active. */
    public HttpResponse<String> tokenRequest(String realm, String clientId, String secret) throws Exception {
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(api + "/api/catalog/v1/oauth/tokens"))
                .header("Content-Type", "application/x-www-form-urlencoded").POST(HttpRequest.BodyPublishers.ofString(
                        "grant_type=client_credentials&scope=PRINCIPAL_ROLE%3AALL&client_id=" + clientId + "&client_secret=" + secret));
        return send(realm == null ? request : request.header("Polaris-Realm", realm));
    }

    /** The client's access token in the default realm, or null when it is refused. */
    public String token(String clientId, String secret) throws Exception {
        HttpResponse<String> response = tokenRequest(null, clientId, secret);
        return response.statusCode() == 200 ? response.body().replaceAll(".*\"access_token\":\"([^\"]+)\".*", "$1") : null;
    }

    /** A call with the bearer token, asking for vended credentials, that must answer the status: its body. */
    public String call(String token, String method, String path, String body, int status) throws Exception {
        HttpResponse<String> response = send(HttpRequest.newBuilder(URI.create(api + path)).header("Authorization", "Bearer " + token)
                .header("X-Iceberg-Access-Delegation", "vended-credentials")
                .method(method, body == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(body)));
        Assertions.assertEquals(status, response.statusCode(), response.body());
        return response.body();
    }

    /** Sends SIGTERM. */
    public void terminate() {
        process.destroy();
    }

    /** Sends SIGTERM and waits for the exit code. */
    public int stop() throws Exception {
        terminate();
        return process.waitFor();
    }
}
