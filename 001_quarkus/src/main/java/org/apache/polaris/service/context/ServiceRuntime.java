package org.apache.polaris.service.context;

import io.smallrye.config.SmallRyeConfig;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.Map;

import org.apache.polaris.service.auth.TokenBroker;
import org.apache.polaris.service.persistence.InMemoryPrincipalStore;
import org.apache.polaris.service.persistence.PrincipalRecord;
import org.apache.polaris.service.persistence.PrincipalStore;
import org.apache.polaris.service.quarkus.auth.QuarkusAuthenticationConfiguration;
import org.apache.polaris.service.quarkus.context.QuarkusRealmContextConfiguration;
import org.apache.polaris.service.quarkus.logging.QuarkusLoggingConfiguration;
import org.apache.polaris.service.quarkus.persistence.QuarkusPersistenceConfiguration;
import org.eclipse.microprofile.config.ConfigProvider;
import org.jboss.logging.Logger;

/** The service behind the REST layer, built from the runtime config when the server starts. */
public class ServiceRuntime {
    /** realm,clientId,clientSecret[;realm,clientId,clientSecret...]: the root credentials to use. */
    public static final String BOOTSTRAP_CREDENTIALS = "polaris.bootstrap.credentials";
    public static final String ROOT = "root";
    private static final Logger LOG = Logger.getLogger(ServiceRuntime.class);
    private static volatile ServiceRuntime current;

    private final RealmContextResolver realms;
    private final String requestIdHeader;
    private final PrincipalStore principals;
    private final TokenBroker tokenBroker;

    public ServiceRuntime(RealmContextResolver realms, String requestIdHeader, PrincipalStore principals,
            TokenBroker tokenBroker) {
        this.realms = realms;
        this.requestIdHeader = requestIdHeader;
        this.principals = principals;
        this.tokenBroker = tokenBroker;
    }

    public static ServiceRuntime get() {
        if (current == null) {
            throw new IllegalStateException("The service has not been started");
        }
        return current;
    }

    public static synchronized void start() {
        SmallRyeConfig config = ConfigProvider.getConfig().unwrap(SmallRyeConfig.class);
        String persistence = config.getConfigMapping(QuarkusPersistenceConfiguration.class).type();
        if (!"in-memory".equals(persistence)) {
            throw new IllegalStateException("Unsupported persistence type: " + persistence);
        }
        var broker = config.getConfigMapping(QuarkusAuthenticationConfiguration.class).realms()
                .get(QuarkusAuthenticationConfiguration.DEFAULT_REALM_KEY).tokenBroker();
        if (!"rsa-key-pair".equals(broker.type())) {
            throw new IllegalStateException("Unsupported token broker type: " + broker.type());
        }
        ServiceRuntime runtime = new ServiceRuntime(
                new RealmContextResolver(config.getConfigMapping(QuarkusRealmContextConfiguration.class)),
                config.getConfigMapping(QuarkusLoggingConfiguration.class).requestIdHeaderName(),
                new InMemoryPrincipalStore(), TokenBroker.create(broker));
        runtime.bootstrap(config.getOptionalValue(BOOTSTRAP_CREDENTIALS, String.class).orElse(""));
        current = runtime;
    }

    /** Gives every realm without one a root principal: credentials as given, else new ones, logged. */
    public void bootstrap(String credentials) {
        Map<String, String[]> given = new HashMap<>();
        for (String entry : credentials.split(";")) {
            String[] parts = entry.trim().split(",");
            if (parts.length != 3 && !entry.isBlank()) {
                throw new IllegalArgumentException(BOOTSTRAP_CREDENTIALS + " takes realm,clientId,clientSecret entries");
            }
            given.put(parts[0], parts);
        }
        for (String realm : realms.realms()) {
            if (principals.findByName(realm, ROOT).isEmpty()) {
                String[] creds = given.get(realm);
                String clientId = creds != null ? creds[1] : random(8);
                String secret = creds != null ? creds[2] : random(16);
                principals.create(realm, PrincipalRecord.create(principals.nextId(realm), ROOT, clientId, secret));
                if (creds == null) {
                    LOG.infof("realm: %s root principal credentials: %s:%s", realm, clientId, secret);
                }
            }
        }
    }

    private static String random(int bytes) {
        byte[] value = new byte[bytes];
        new SecureRandom().nextBytes(value);
        return HexFormat.of().formatHex(value);
    }

    public RealmContextResolver realms() {
        return realms;
    }

    public String requestIdHeader() {
        return requestIdHeader;
    }

    public PrincipalStore principals() {
        return principals;
    }

    public TokenBroker tokenBroker() {
        return tokenBroker;
    }
}
