/*
 * Builds, at server start, the one service object that filters and resources reach through get().
 * start() reads the config mappings and picks the entity store, token broker, OIDC authenticator
 * and rate limiter from their type strings, throwing on any unknown type. It then bootstraps the
 * realms or warns about unbootstrapped ones, and only then publishes the instance. The instance
 * holds everything shared by all realms and requests: the store, feature values, reserved
 * prefixes, the authorizer and the in-memory secrets. RealmContextFilter calls checkBootstrapped
 * on every request.
 */
package org.apache.polaris.service.context;

import io.agroal.api.AgroalDataSource;
import io.quarkus.arc.Arc;
import io.smallrye.config.SmallRyeConfig;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.iceberg.exceptions.BadRequestException;
import org.apache.iceberg.exceptions.ServiceUnavailableException;
import org.apache.polaris.service.auth.Authorizer;
import org.apache.polaris.service.auth.Credentials;
import org.apache.polaris.service.auth.TokenBroker;
import org.apache.polaris.service.persistence.Entity;
import org.apache.polaris.service.persistence.EntityStore;
import org.apache.polaris.service.persistence.GrantRecord;
import org.apache.polaris.service.persistence.InMemoryEntityStore;
import org.apache.polaris.service.persistence.JdbcEntityStore;
import org.apache.polaris.service.quarkus.auth.QuarkusAuthenticationConfiguration;
import org.apache.polaris.service.quarkus.auth.external.OidcAuthenticator;
import org.apache.polaris.service.quarkus.auth.external.OidcConfiguration;
import org.apache.polaris.service.quarkus.config.QuarkusFeaturesConfiguration;
import org.apache.polaris.service.quarkus.config.QuarkusReservedProperties;
import org.apache.polaris.service.quarkus.context.QuarkusRealmContextConfiguration;
import org.apache.polaris.service.quarkus.logging.QuarkusLoggingConfiguration;
import org.apache.polaris.service.quarkus.persistence.QuarkusPersistenceConfiguration;
import org.apache.polaris.service.quarkus.secrets.QuarkusSecretsManagerConfiguration;
import org.apache.polaris.service.secrets.InMemorySecretsManager;
import org.apache.polaris.service.quarkus.ratelimiter.QuarkusRateLimiterFilterConfiguration;
import org.apache.polaris.service.quarkus.ratelimiter.QuarkusTokenBucketConfiguration;
import org.apache.polaris.service.ratelimiter.TokenBucketRateLimiter;
import org.eclipse.microprofile.config.ConfigProvider;
import org.jboss.logging.Logger;

/** The service behind the REST layer, built from the runtime config when the server starts. */
public class ServiceRuntime {
    /** realm,clientId,clientSecret[;realm,clientId,clientSecret...]: the root credentials to use. */
    public static final String BOOTSTRAP_CREDENTIALS = "polaris.bootstrap.credentials";
    /**
     * Name of the realm-level principal whose presence marks a realm as bootstrapped.
     */
    public static final String ROOT = "root";
    private static final Logger LOG = Logger.getLogger(ServiceRuntime.class);
    /**
     * Written once at the end of start() and read by get() without a lock. Being volatile lets
     * request threads see the fully built runtime.
     */
    private static volatile ServiceRuntime current;

    private final RealmContextResolver realms;
    private final String requestIdHeader;
    private final EntityStore store;
    private final TokenBroker tokenBroker;
    private final Map<String, String> features;
    private final List<String> reservedPrefixes;
    private final Authorizer authorizer;
    private final InMemorySecretsManager secrets = new InMemorySecretsManager();
    private final String authenticationType;
    private final OidcAuthenticator oidcAuthenticator;
    private final TokenBucketRateLimiter rateLimiter;

    public ServiceRuntime(RealmContextResolver realms, String requestIdHeader, EntityStore store,
            TokenBroker tokenBroker, Map<String, String> features, List<String> reservedPrefixes,
            String authenticationType, OidcAuthenticator oidcAuthenticator, TokenBucketRateLimiter rateLimiter) {
        this.realms = realms;
        this.requestIdHeader = requestIdHeader;
        this.store = store;
        this.tokenBroker = tokenBroker;
        this.authenticationType = authenticationType;
        this.oidcAuthenticator = oidcAuthenticator;
        this.rateLimiter = rateLimiter;
        this.features = features;
        this.reservedPrefixes = reservedPrefixes;
        // Boolean.parseBoolean is true only for "true", ignoring case. An absent flag yields null,
        // which parses as false.
        this.authorizer = new Authorizer(store,
                Boolean.parseBoolean(features.get("ENFORCE_PRINCIPAL_CREDENTIAL_ROTATION_REQUIRED_CHECKING")));
    }

    public static ServiceRuntime get() {
        // Any request reaching get() before start() has run fails here instead of meeting
        // half-built state.
        if (current == null) {
            throw new IllegalStateException("The service has not been started");
        }
        return current;
    }

    /**
     * Synchronized so that concurrent calls build and publish runtimes one after another. Each
     * call replaces current with a new runtime.
     */
    public static synchronized void start() {
        SmallRyeConfig config = ConfigProvider.getConfig().unwrap(SmallRyeConfig.class);
        String persistence = config.getConfigMapping(QuarkusPersistenceConfiguration.class).type();
        // Unknown persistence types stop startup here, before any other part is built.
        EntityStore store = switch (persistence) {
            case "in-memory" -> new InMemoryEntityStore();
            // The "<default>" datasource of quarkus.datasource.*, from the bean container.
            case "relational-jdbc" -> new JdbcEntityStore(Arc.container().instance(AgroalDataSource.class).get());
            default -> throw new IllegalStateException("Unsupported persistence type: " + persistence);
        };
        String secretsManager = config.getConfigMapping(QuarkusSecretsManagerConfiguration.class).type();
        if (!"in-memory".equals(secretsManager)) {
            throw new IllegalStateException("Unsupported secrets manager type: " + secretsManager);
        }
        // Only the default realm's authentication settings are read, so one token broker and one
        // authentication type serve every realm.
        var authentication = config.getConfigMapping(QuarkusAuthenticationConfiguration.class).realms()
                .get(QuarkusAuthenticationConfiguration.DEFAULT_REALM_KEY);
        var brokerConfig = authentication.tokenBroker();
        TokenBroker tokenBroker = switch (brokerConfig.type()) {
            case "rsa-key-pair" -> TokenBroker.create(brokerConfig);
            case "symmetric-key" -> TokenBroker.createSymmetric(brokerConfig);
            default -> throw new IllegalStateException("Unsupported token broker type: " + brokerConfig.type());
        };
        // Internal authentication leaves the authenticator null. Callers must check
        // authenticationType() or test for null before using it.
        OidcAuthenticator oidc = switch (authentication.type()) {
            case "internal" -> null;
            case "external", "mixed" -> OidcAuthenticator.create(config.getConfigMapping(OidcConfiguration.class));
            default -> throw new IllegalStateException("Unsupported authentication type: " + authentication.type());
        };
        String limiterType = config.getConfigMapping(QuarkusRateLimiterFilterConfiguration.class).type();
        // The no-op limiter is represented by null, which rateLimiter() returns as is.
        TokenBucketRateLimiter rateLimiter = switch (limiterType) {
            case "no-op" -> null;
            case "default" -> new TokenBucketRateLimiter(config.getConfigMapping(QuarkusTokenBucketConfiguration.class));
            default -> throw new IllegalStateException("Unsupported rate limiter type: " + limiterType);
        };
        ServiceRuntime runtime = new ServiceRuntime(
                new RealmContextResolver(config.getConfigMapping(QuarkusRealmContextConfiguration.class)),
                config.getConfigMapping(QuarkusLoggingConfiguration.class).requestIdHeaderName(),
                store, tokenBroker,
                config.getConfigMapping(QuarkusFeaturesConfiguration.class).defaults(),
                config.getConfigMapping(QuarkusReservedProperties.class).prefixes().orElse(List.of()),
                authentication.type(), oidc, rateLimiter);
        // An in-memory store starts empty on every start, so its realms are bootstrapped here
        // before the runtime is published.
        if (store instanceof InMemoryEntityStore) {
            runtime.bootstrap(config.getOptionalValue(BOOTSTRAP_CREDENTIALS, String.class).orElse(""));
        } else {
            // A shared store is bootstrapped by the admin tool only: its realms' calls fail until then.
            for (String realm : runtime.realms.realms()) {
                // Startup only warns here. Calls to such a realm are refused later by
                // checkBootstrapped with a 503.
                if (!runtime.isBootstrapped(realm)) {
                    LOG.warnf("Realm %s is not bootstrapped: its calls fail until the admin tool's bootstrap has run "
                            + "(java -jar polaris-admin-1.0.0-SNAPSHOT.jar bootstrap -r %s)", realm, realm);
                }
            }
        }
        // Published last, so get() never hands out a runtime whose in-memory realms still lack a
        // root principal.
        current = runtime;
    }

    /** Fails a call of a realm of the relational-jdbc store that has no root principal. */
    public void checkBootstrapped(String realm) {
        // Only the JDBC store is checked per call, since start() has already bootstrapped every
        // realm of the in-memory store.
        if (store instanceof JdbcEntityStore && !isBootstrapped(realm)) {
            throw new ServiceUnavailableException("Realm %s is not bootstrapped: run the admin tool's bootstrap", realm);
        }
    }

    private boolean isBootstrapped(String realm) {
        try {
            // parentId 0 is the realm level, where bootstrapRealm creates the root principal.
            return store.lookup(realm, 0, Entity.Type.PRINCIPAL, ROOT).isPresent();
        } catch (RuntimeException e) {
            // A failed lookup counts as "not bootstrapped" only when the JDBC store reports that
            // it has no schema. Any other failure reaches the caller.
            if (store instanceof JdbcEntityStore jdbc && !jdbc.hasSchema()) {
                return false;
            }
            throw e;
        }
    }

    /**
     * Gives every realm without one a root principal with the service-admin principal role:
     * credentials as given, else new ones, logged.
     */
    public void bootstrap(String credentials) {
        Map<String, String[]> given = new HashMap<>();
        // Entries are split on ';' and fields on ','. For example, "r1,id1,s1;r2,id2,s2" maps r1
        // to [r1, id1, s1]. Only whole entries are trimmed, so spaces around a field stay in it. A
        // later entry for the same realm replaces an earlier one.
        for (String entry : credentials.split(";")) {
            String[] parts = entry.trim().split(",");
            // A non-blank entry with other than three fields stops startup, because
            // IllegalArgumentException propagates out of start().
            if (parts.length != 3 && !entry.isBlank()) {
                throw new IllegalArgumentException(BOOTSTRAP_CREDENTIALS + " takes realm,clientId,clientSecret entries");
            }
            given.put(parts[0], parts);
        }
        // Only configured realms are bootstrapped, and entries for other realms are ignored. A
        // realm that already has a root principal keeps it, which makes repeated runs harmless.
        for (String realm : realms.realms()) {
            if (store.lookup(realm, 0, Entity.Type.PRINCIPAL, ROOT).isEmpty()) {
                String[] creds = given.get(realm);
                Credentials root = creds != null ? new Credentials(creds[1], creds[2]) : Credentials.generate(null);
                bootstrapRealm(store, realm, root);
                // Only generated credentials are logged. Given ones are already known to whoever
                // set the property.
                if (creds == null) {
                    LOG.infof("realm: %s root principal credentials: %s:%s", realm, root.clientId(), root.clientSecret());
                }
            }
        }
    }

    /**
     * Creates, at realm level (catalog and parent 0), the root principal with its credentials in
     * internal properties and the service-admin principal role. It then grants the role (as
     * securable) to the principal (as grantee) with PRINCIPAL_ROLE_USAGE. It needs only a store,
     * not a runtime. It fails with AlreadyExistsException if the realm already has a root
     * principal.
     */
    public static void bootstrapRealm(EntityStore store, String realm, Credentials credentials) {
        Entity root = store.create(realm, Entity.of(Entity.Type.PRINCIPAL, 0, 0, ROOT, Map.of(),
                credentials.applyTo(Map.of())));
        Entity admin = store.create(realm, Entity.of(Entity.Type.PRINCIPAL_ROLE, 0, 0, Authorizer.SERVICE_ADMIN,
                Map.of(), Map.of()));
        store.grant(realm, new GrantRecord(admin.id(), root.id(), GrantRecord.PRINCIPAL_ROLE_USAGE));
    }

    /** A feature flag's value: polaris.features."NAME" is a JSON value. */
    public <T> T feature(String name, Class<T> type) {
        try {
            // The raw value is parsed as JSON. For example, "true" becomes a Boolean and
            // "[\"A\",\"B\"]" a List. A plain string must be quoted JSON, so abc fails where "abc"
            // parses. Failures become IllegalStateException, which the exception mapper turns into
            // a 500.
            return new ObjectMapper().readValue(features.get(name), type);
        } catch (JsonProcessingException | IllegalArgumentException e) {
            throw new IllegalStateException("Invalid value of feature " + name + ": " + features.get(name), e);
        }
    }

    public RealmContextResolver realms() {
        return realms;
    }

    public String requestIdHeader() {
        return requestIdHeader;
    }

    public EntityStore store() {
        return store;
    }

    public Authorizer authorizer() {
        return authorizer;
    }

    public InMemorySecretsManager secrets() {
        return secrets;
    }

    /** The properties, if none has a reserved prefix (else 400). */
    public Map<String, String> checkProperties(Map<String, String> properties) {
        // Each key is tested against every reserved prefix, and the first offending key in the
        // map's iteration order is reported. With no prefixes configured nothing is rejected. The
        // same map is returned, so the call can wrap an argument inline.
        properties.keySet().stream().filter(k -> reservedPrefixes.stream().anyMatch(k::startsWith)).findFirst()
                .ifPresent(k -> {
                    throw new BadRequestException("Property %s has a reserved prefix", k);
                });
        return properties;
    }

    public TokenBroker tokenBroker() {
        return tokenBroker;
    }

    /** internal, external or mixed. */
    public String authenticationType() {
        return authenticationType;
    }

    /** Null with internal authentication. */
    public OidcAuthenticator oidcAuthenticator() {
        return oidcAuthenticator;
    }

    /** Null with the no-op rate limiter. */
    public TokenBucketRateLimiter rateLimiter() {
        return rateLimiter;
    }
}
