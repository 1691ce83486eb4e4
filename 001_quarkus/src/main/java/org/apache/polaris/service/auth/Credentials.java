/*
 * Creates and checks a principal's client credentials. generate makes random hex values. applyTo
 * writes the client id and the secret's SHA-256 hex hash into a copy of the principal's internal
 * properties. secretMatches hashes a presented secret the same way and compares it with the stored
 * hash.
 */
package org.apache.polaris.service.auth;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.Map;

import org.apache.polaris.service.persistence.Entity;

/** A principal's client credentials: its entity keeps the client id and only the secret's SHA-256 hash. */
public record Credentials(String clientId, String clientSecret) {
    public static final String CLIENT_ID = "client-id";
    public static final String SECRET_HASH = "secret-hash";

    /**
     * A given client id is kept; otherwise 8 random bytes give a 16-character hex id. The secret
     * is always 16 random bytes, 32 hex characters.
     */
    public static Credentials generate(String clientId) {
        return new Credentials(clientId != null ? clientId : random(8), random(16));
    }

    /** The principal's internal properties with these credentials in place of its old ones. */
    public Map<String, String> applyTo(Map<String, String> internalProperties) {
        // Works on a copy, so the caller's map stays unchanged and only the hash, never the plain
        // secret, enters the result.
        Map<String, String> internal = new HashMap<>(internalProperties);
        internal.put(CLIENT_ID, clientId);
        internal.put(SECRET_HASH, hash(clientSecret));
        return internal;
    }

    public static boolean secretMatches(Entity principal, String clientSecret) {
        // A null secret fails at once. MessageDigest.isEqual compares the two hex strings' bytes
        // without stopping at the first difference.
        return clientSecret != null && MessageDigest.isEqual(principal.internal(SECRET_HASH)
                .getBytes(StandardCharsets.UTF_8), hash(clientSecret).getBytes(StandardCharsets.UTF_8));
    }

    static String hash(String secret) {
        try {
            return HexFormat.of().formatHex(
                    MessageDigest.getInstance("SHA-256").digest(secret.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String random(int bytes) {
        byte[] value = new byte[bytes];
        new SecureRandom().nextBytes(value);
        return HexFormat.of().formatHex(value);
    }
}
