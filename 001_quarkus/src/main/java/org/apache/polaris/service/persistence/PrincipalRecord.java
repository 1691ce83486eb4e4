package org.apache.polaris.service.persistence;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HexFormat;

/** A principal of a realm with its client credentials; only the secret's SHA-256 hash is kept. */
public record PrincipalRecord(long id, String name, String clientId, String secretHash) {

    public static PrincipalRecord create(long id, String name, String clientId, String clientSecret) {
        return new PrincipalRecord(id, name, clientId, hash(clientSecret));
    }

    public boolean secretMatches(String clientSecret) {
        return clientSecret != null && MessageDigest.isEqual(
                secretHash.getBytes(StandardCharsets.UTF_8), hash(clientSecret).getBytes(StandardCharsets.UTF_8));
    }

    static String hash(String secret) {
        try {
            return HexFormat.of().formatHex(
                    MessageDigest.getInstance("SHA-256").digest(secret.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
