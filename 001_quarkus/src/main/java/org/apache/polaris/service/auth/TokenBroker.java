/*
 * Signs and checks the service's own JWT access tokens. A broker holds a signing key, its
 * algorithm, the token lifetime and a jose4j consumer bound to the matching verification key.
 * createSymmetric builds one from a shared HMAC secret, and create builds one from RSA PEM files
 * or a freshly generated pair. issue writes realm, principal id, client id and scope as claims
 * with an expiry. verify returns those claims only for tokens that pass the consumer's checks.
 */
package org.apache.polaris.service.auth;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.time.Duration;
import java.util.Base64;

import org.apache.iceberg.exceptions.NotAuthorizedException;
import org.apache.polaris.service.auth.AuthenticationRealmConfiguration.TokenBrokerConfiguration;
import org.apache.polaris.service.persistence.Entity;
import org.jose4j.jwa.AlgorithmConstraints;
import org.jose4j.jws.AlgorithmIdentifiers;
import org.jose4j.jws.HmacUsingShaAlgorithm;
import org.jose4j.jws.JsonWebSignature;
import org.jose4j.jwt.JwtClaims;
import org.jose4j.jwt.MalformedClaimException;
import org.jose4j.jwt.NumericDate;
import org.jose4j.jwt.consumer.InvalidJwtException;
import org.jose4j.jwt.consumer.JwtConsumer;
import org.jose4j.jwt.consumer.JwtConsumerBuilder;
import org.jose4j.keys.HmacKey;
import org.jose4j.lang.InvalidKeyException;
import org.jose4j.lang.JoseException;

/**
 * The token broker: issues and checks JWT access tokens, RS256-signed with a key pair (rsa-key-pair)
 * or HS256-signed with a shared secret (symmetric-key).
 */
public class TokenBroker {
    /**
     * Set on every issued token and required by the consumer, so a token with any other issuer
     * fails verify.
     */
    static final String ISSUER = "token-broker";
    private final Key signingKey;
    private final String algorithm;
    private final Duration maxTokenGeneration;
    /**
     * Built once per broker and reused by every verify call.
     */
    private final JwtConsumer consumer;

    public TokenBroker(KeyPair keys, Duration maxTokenGeneration) {
        // RS256: the private key signs, the public key verifies.
        this(keys.getPrivate(), keys.getPublic(), AlgorithmIdentifiers.RSA_USING_SHA256, maxTokenGeneration);
    }

    private TokenBroker(Key signingKey, Key verificationKey, String algorithm, Duration maxTokenGeneration) {
        this.signingKey = signingKey;
        this.algorithm = algorithm;
        this.maxTokenGeneration = maxTokenGeneration;
        // The consumer requires exp and sub claims and this issuer, and permits only the broker's
        // own algorithm. A token signed with any other algorithm is refused even if its key would
        // otherwise fit.
        this.consumer = new JwtConsumerBuilder().setRequireExpirationTime().setRequireSubject()
                .setExpectedIssuer(ISSUER).setVerificationKey(verificationKey)
                .setJwsAlgorithmConstraints(AlgorithmConstraints.ConstraintType.PERMIT, algorithm)
                .build();
    }

    /** symmetric-key: HS256 with the configured secret, else the secret in the configured file. */
    public static TokenBroker createSymmetric(TokenBrokerConfiguration config) {
        var symmetric = config.symmetricKey();
        // The inline secret takes precedence; the file is read only when no secret is set, and
        // with neither the broker cannot be built.
        String secret = symmetric.secret().or(() -> symmetric.file().map(TokenBroker::read)).orElseThrow(
                () -> new IllegalStateException("The symmetric-key token broker needs "
                        + "polaris.authentication.token-broker.symmetric-key.secret or .file"));
        HmacKey key = new HmacKey(secret.getBytes(StandardCharsets.UTF_8));
        try {
            // jose4j checks the key against HS256's minimum length here, so a short secret fails
            // when the broker is built rather than on the first issue.
            new HmacUsingShaAlgorithm.HmacSha256().validateSigningKey(key);
        } catch (InvalidKeyException e) {
            throw new IllegalStateException("Invalid symmetric key for the token broker: " + e.getMessage(), e);
        }
        // The same HMAC key both signs and verifies.
        return new TokenBroker(key, key, AlgorithmIdentifiers.HMAC_SHA256, config.maxTokenGeneration());
    }

    /** Keys from the configured PEM files (X.509 public, PKCS#8 private), else a pair made now. */
    public static TokenBroker create(TokenBrokerConfiguration config) {
        var files = config.rsaKeyPair();
        try {
            KeyPair keys;
            // Both files are needed; with only one present, a new pair is generated and that file
            // goes unread.
            if (files.publicKeyFile().isPresent() && files.privateKeyFile().isPresent()) {
                KeyFactory factory = KeyFactory.getInstance("RSA");
                keys = new KeyPair(factory.generatePublic(new X509EncodedKeySpec(pem(files.publicKeyFile().get()))),
                        factory.generatePrivate(new PKCS8EncodedKeySpec(pem(files.privateKeyFile().get()))));
            } else {
                KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
                // A generated pair exists only in memory, so tokens it signed stop verifying after
                // a restart, and two instances that each generate a pair don't accept each other's
                // tokens.
                generator.initialize(2048);
                keys = generator.generateKeyPair();
            }
            return new TokenBroker(keys, config.maxTokenGeneration());
        } catch (GeneralSecurityException e) {
            // Covers both a missing RSA algorithm and key bytes that don't decode as X.509 or
            // PKCS#8.
            throw new IllegalStateException("Invalid RSA key pair for the token broker", e);
        }
    }

    private static byte[] pem(Path file) {
        // Drops the BEGIN and END armour lines and all whitespace, leaving the Base64 DER body; a
        // malformed body makes decode throw IllegalArgumentException.
        String body = read(file).replaceAll("-----[A-Z ]+-----", "").replaceAll("\\s", "");
        return Base64.getDecoder().decode(body);
    }

    private static String read(Path file) {
        try {
            // Trimmed, so a trailing newline in a secret file doesn't become part of the key.
            return Files.readString(file).trim();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public Duration maxTokenGeneration() {
        return maxTokenGeneration;
    }

    public String issue(String realm, Entity principal, String scope) {
        JwtClaims claims = new JwtClaims();
        claims.setIssuer(ISSUER);
        claims.setSubject(principal.name());
        claims.setClaim("realm", realm);
        claims.setClaim("principal_id", principal.id());
        claims.setClaim("client_id", principal.internal(Credentials.CLIENT_ID));
        claims.setClaim("scope", scope);
        claims.setIssuedAtToNow();
        // Expiry in whole seconds: with a one-hour maxTokenGeneration, a token issued at second
        // 1000 expires at second 4600.
        claims.setExpirationTime(NumericDate.fromSeconds(
                NumericDate.now().getValue() + maxTokenGeneration.toSeconds()));
        // A random jti makes each token distinct, even for the same principal in the same second.
        claims.setGeneratedJwtId();
        JsonWebSignature jws = new JsonWebSignature();
        jws.setPayload(claims.toJson());
        jws.setKey(signingKey);
        jws.setAlgorithmHeaderValue(algorithm);
        try {
            return jws.getCompactSerialization();
        } catch (JoseException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The checked token's realm, principal id and scope; a bad, expired or foreign token is refused. */
    public TokenClaims verify(String token) {
        try {
            JwtClaims claims = consumer.processToClaims(token);
            // principal_id is read back as a Long, the type issue stored it as.
            return new TokenClaims(claims.getStringClaimValue("realm"), claims.getClaimValue("principal_id", Long.class),
                    claims.getStringClaimValue("scope"));
        } catch (InvalidJwtException | MalformedClaimException e) {
            // The cause is dropped, so the caller sees this one message whichever check failed.
            // AuthenticationFilter's mixed mode relies on this exception type to fall back to the
            // external check.
            throw new NotAuthorizedException("Invalid or expired token");
        }
    }

    public record TokenClaims(String realm, long principalId, String scope) {
    }
}
