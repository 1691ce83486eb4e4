/*
 * Tests that the token broker verifies the tokens it issues, refuses expired and altered ones, and
 * can load its RSA key pair from PEM files. Each test builds a broker from an RSA pair and a
 * lifetime, issues a token for ROOT in a realm with an optional scope, and feeds the string back
 * to verify. Verification failures are expected as NotAuthorizedException.
 */
package org.apache.polaris.service.auth;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.time.Duration;
import java.util.Base64;
import java.util.Map;
import java.util.Optional;

import org.apache.iceberg.exceptions.NotAuthorizedException;
import org.apache.polaris.service.auth.AuthenticationRealmConfiguration.TokenBrokerConfiguration;
import org.apache.polaris.service.persistence.Entity;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class TokenBrokerTest {
    /**
     * The 7 here is the principal id the assertions expect verify to return; applyTo writes the
     * credentials into the entity's internal properties.
     */
    static final Entity ROOT = new Entity(7, 0, 0, Entity.Type.PRINCIPAL, "root", 1, 0, 0, Map.of(),
            new Credentials("id", "secret").applyTo(Map.of()));

    static TokenBroker broker(Duration lifetime) throws Exception {
        return new TokenBroker(KeyPairGenerator.getInstance("RSA").generateKeyPair(), lifetime);
    }

    @Test
    void issuedTokenVerifiesToItsRealmPrincipalAndScope() throws Exception {
        TokenBroker broker = broker(Duration.ofHours(1));
        // TokenClaims is compared as a whole, so realm, principal id 7 and scope "s" must all
        // survive the round trip.
        assertEquals(new TokenBroker.TokenClaims("POLARIS", 7, "s"), broker.verify(broker.issue("POLARIS", ROOT, "s")));
    }

    @Test
    void expiredTokenIsRefused() throws Exception {
        // A zero lifetime makes the token expire as soon as it is issued, so verifying it right
        // away must fail.
        TokenBroker broker = broker(Duration.ZERO);
        String token = broker.issue("POLARIS", ROOT, null);
        assertThrows(NotAuthorizedException.class, () -> broker.verify(token));
    }

    @Test
    void tamperedTokenIsRefused() throws Exception {
        TokenBroker broker = broker(Duration.ofHours(1));
        // The token splits on dots into three base64url parts: header, claims and signature.
        String[] parts = broker.issue("POLARIS", ROOT, null).split("\\.");
        // Swapping the realm in the claims and re-encoding without padding keeps the token well
        // formed but leaves the old signature, so only the signature check can refuse it.
        String claims = new String(Base64.getUrlDecoder().decode(parts[1])).replace("POLARIS", "OTHER");
        String forged = parts[0] + "." + Base64.getUrlEncoder().withoutPadding().encodeToString(claims.getBytes()) + "."
                + parts[2];
        assertThrows(NotAuthorizedException.class, () -> broker.verify(forged));
    }

    @Test
    void keyPairComesFromPemFiles(@TempDir Path dir) throws Exception {
        KeyPair keys = KeyPairGenerator.getInstance("RSA").generateKeyPair();
        Path publicKey = pem(dir.resolve("public.pem"), "PUBLIC KEY", keys.getPublic().getEncoded());
        Path privateKey = pem(dir.resolve("private.pem"), "PRIVATE KEY", keys.getPrivate().getEncoded());
        // Only the RSA key files are configured and symmetricKey returns null, so the files are
        // the only key source on offer to create.
        TokenBrokerConfiguration config = new TokenBrokerConfiguration() {
            public Duration maxTokenGeneration() {
                return Duration.ofHours(1);
            }

            public RSAKeyPairConfiguration rsaKeyPair() {
                return new RSAKeyPairConfiguration() {
                    public Optional<Path> publicKeyFile() {
                        return Optional.of(publicKey);
                    }

                    public Optional<Path> privateKeyFile() {
                        return Optional.of(privateKey);
                    }
                };
            }

            public SymmetricKeyConfiguration symmetricKey() {
                return null;
            }
        };
        String token = TokenBroker.create(config).issue("POLARIS", ROOT, null);
        // A second broker built directly from the same pair verifies the token, which shows create
        // read both files into that pair.
        assertEquals(7, new TokenBroker(keys, Duration.ofHours(1)).verify(token).principalId());
    }

    static Path pem(Path file, String type, byte[] der) throws Exception {
        // A PEM file wraps the DER bytes, MIME base64 encoded with lines of 76 characters, between
        // BEGIN and END markers naming the key type.
        return Files.writeString(file, "-----BEGIN " + type + "-----\n"
                + Base64.getMimeEncoder().encodeToString(der) + "\n-----END " + type + "-----\n");
    }
}
