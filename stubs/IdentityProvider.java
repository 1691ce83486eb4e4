// Stand-in for an external OIDC identity provider, which this machine lacks: a small local server
// (JDK only; run with `java stubs/IdentityProvider.java [port]`) that makes an RSA key pair at start,
// prints its public key (for quarkus.oidc.public-key) and serves
//   GET  /.well-known/openid-configuration   discovery: issuer http://localhost:<port>, jwks_uri
//   GET  /jwks                               the public key as a JSON Web Key Set
//   POST /token                              a JSON object of claims, answered signed (RS256) as a JWT;
//                                            iss, iat and exp (one hour) are added when absent
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.security.interfaces.RSAPublicKey;
import java.util.Base64;

public class IdentityProvider {
    static final Base64.Encoder BASE64_URL = Base64.getUrlEncoder().withoutPadding();

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 9283;
        String issuer = "http://localhost:" + port;
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        KeyPair keys = generator.generateKeyPair();
        RSAPublicKey publicKey = (RSAPublicKey) keys.getPublic();
        String jwks = "{\"keys\":[{\"kty\":\"RSA\",\"use\":\"sig\",\"alg\":\"RS256\",\"kid\":\"k1\",\"n\":\""
                + BASE64_URL.encodeToString(unsigned(publicKey.getModulus().toByteArray())) + "\",\"e\":\""
                + BASE64_URL.encodeToString(publicKey.getPublicExponent().toByteArray()) + "\"}]}";
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/.well-known/openid-configuration", exchange -> send(exchange, 200,
                "{\"issuer\":\"" + issuer + "\",\"jwks_uri\":\"" + issuer + "/jwks\"}"));
        server.createContext("/jwks", exchange -> send(exchange, 200, jwks));
        server.createContext("/token", exchange -> {
            String claims = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
            long now = System.currentTimeMillis() / 1000;
            claims = withDefault(claims, "iss", "\"" + issuer + "\"");
            claims = withDefault(claims, "iat", String.valueOf(now));
            claims = withDefault(claims, "exp", String.valueOf(now + 3600));
            String content = encode("{\"alg\":\"RS256\",\"typ\":\"JWT\",\"kid\":\"k1\"}") + "." + encode(claims);
            try {
                Signature signature = Signature.getInstance("SHA256withRSA");
                signature.initSign(keys.getPrivate());
                signature.update(content.getBytes(StandardCharsets.US_ASCII));
                send(exchange, 200, content + "." + BASE64_URL.encodeToString(signature.sign()));
            } catch (Exception e) {
                send(exchange, 500, e.toString());
            }
        });
        server.start();
        System.out.println("public key: " + Base64.getEncoder().encodeToString(publicKey.getEncoded()));
        System.out.println("issuer: " + issuer);
    }

    // Adds "name":value to the JSON object unless it names that claim already.
    static String withDefault(String claims, String name, String value) {
        if (claims.contains("\"" + name + "\"")) {
            return claims;
        }
        String body = claims.substring(1, claims.lastIndexOf('}')).trim();
        return "{" + body + (body.isEmpty() ? "" : ",") + "\"" + name + "\":" + value + "}";
    }

    static byte[] unsigned(byte[] bytes) {
        return bytes[0] == 0 ? java.util.Arrays.copyOfRange(bytes, 1, bytes.length) : bytes;
    }

    static String encode(String json) {
        return BASE64_URL.encodeToString(json.getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", body.startsWith("{") ? "application/json" : "text/plain");
        exchange.sendResponseHeaders(status, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }
}
