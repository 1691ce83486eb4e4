package org.apache.polaris.service.secrets;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.iceberg.exceptions.ServiceUnavailableException;

/**
 * polaris.secrets-manager.type=in-memory: secrets (such as a catalog connection's client secret) kept
 * by this process and handed out by reference; entities hold only the reference.
 */
public class InMemorySecretsManager {
    private static final String PREFIX = "urn:polaris-secret:in-memory:";
    private final Map<String, String> secrets = new ConcurrentHashMap<>();

    public String put(String secret) {
        String reference = PREFIX + UUID.randomUUID();
        secrets.put(reference, secret);
        return reference;
    }

    public String get(String reference) {
        String secret = secrets.get(reference);
        if (secret == null) {
            throw new ServiceUnavailableException("Secret %s is not held by this process's in-memory secrets manager", reference);
        }
        return secret;
    }
}
