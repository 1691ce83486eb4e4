/*
 * Verifies a bearer token with the Quarkus OIDC default tenant and turns it into a CallContext for
 * one realm. create fetches the tenant bean from the Arc container and refuses a disabled default
 * tenant. authenticate initializes the tenant if it is not yet ready, verifies the token and
 * decodes its claims. It then resolves the principal entity from the store and rewrites the role
 * claims through the regex mappings. Only the default polaris.oidc tenant's mappers are used.
 */
package org.apache.polaris.service.quarkus.auth.external;

import io.quarkus.arc.Arc;
import io.quarkus.oidc.OidcTenantConfig;
import io.quarkus.oidc.runtime.OidcUtils;
import io.quarkus.oidc.runtime.TenantConfigBean;
import io.quarkus.oidc.runtime.TenantConfigContext;
import io.vertx.core.json.JsonObject;

import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.iceberg.exceptions.NotAuthorizedException;
import org.apache.polaris.service.context.CallContext;
import org.apache.polaris.service.persistence.Entity;
import org.apache.polaris.service.persistence.EntityStore;
import org.apache.polaris.service.quarkus.auth.external.OidcTenantConfiguration.PrincipalRolesMapper.RegexMapping;
import org.jose4j.jwt.consumer.InvalidJwtException;

/**
 * polaris.authentication.type=external|mixed: Quarkus OIDC's default tenant checks a bearer token (its
 * signature against quarkus.oidc.public-key or the provider's JWKS, its issuer and expiry); the default
 * polaris.oidc mappers turn its claims into a principal entity of the realm and its principal role names.
 */
public class OidcAuthenticator {
    private final OidcTenantConfiguration config;
    private final TenantConfigBean tenants;

    private OidcAuthenticator(OidcTenantConfiguration config, TenantConfigBean tenants) {
        this.config = config;
        this.tenants = tenants;
    }

    /** Creates the OIDC tenants now, which reads the provider's keys. */
    public static OidcAuthenticator create(OidcConfiguration config) {
        TenantConfigBean tenants = Arc.container().instance(TenantConfigBean.class).get();
        if (!tenants.getDefaultTenant().oidcConfig().tenantEnabled()) {
            throw new IllegalStateException("External authentication needs quarkus.oidc.tenant-enabled=true and "
                    + "quarkus.oidc.public-key or quarkus.oidc.auth-server-url");
        }
        return new OidcAuthenticator(config.tenants().get(OidcConfiguration.DEFAULT_TENANT_KEY), tenants);
    }

    public CallContext authenticate(EntityStore store, String realm, String token) {
        TenantConfigContext tenant = tenants.getDefaultTenant();
        if (!tenant.ready()) {
            // Waits at most the tenant's connection timeout. A slower initialization fails the
            // call with the exception that await raises, not with NotAuthorizedException.
            tenant = tenant.initialize().await().atMost(tenant.oidcConfig().connectionTimeout());
        }
        try {
            // Any InvalidJwtException becomes NotAuthorizedException with a fixed message; claims
            // are decoded only after this succeeds.
            tenant.provider().verifyJwtToken(token, false, false, null);
        } catch (InvalidJwtException e) {
            throw new NotAuthorizedException("Invalid or expired token");
        }
        JsonObject claims = OidcUtils.decodeJwtContent(token);
        var principalMapper = config.principalMapper();
        // An id claim must be all digits: "42" reads entity 42, while "abc" or "-1" gives empty
        // and so "Unknown principal". Without an id path, the name claim, "sub" by default, is
        // looked up as a principal under parent 0.
        Optional<Entity> principal = principalMapper.idClaimPath().isPresent()
                ? claim(claims, principalMapper.idClaimPath().get()).filter(id -> id.matches("\\d+"))
                        .flatMap(id -> store.get(realm, Long.parseLong(id)))
                : claim(claims, principalMapper.nameClaimPath().orElse("sub"))
                        .flatMap(name -> store.lookup(realm, 0, Entity.Type.PRINCIPAL, name));
        OidcTenantConfig oidc = tenant.oidcConfig();
        // Collected into a set, so two roles that map to the same name yield one.
        Set<String> roles = OidcUtils.findRoles(oidc.clientId().orElse(null), oidc.roles(), claims).stream()
                .map(this::mapRole).collect(Collectors.toSet());
        // An id lookup can return any entity, so only a PRINCIPAL is accepted.
        return new CallContext(realm, principal.filter(p -> p.type() == Entity.Type.PRINCIPAL)
                .orElseThrow(() -> new NotAuthorizedException("Unknown principal")), null, roles);
    }

    // A "/"-separated path into the claims.
    private static Optional<String> claim(JsonObject claims, String path) {
        Object value = claims;
        for (String name : path.split("/")) {
            // A step that is not a JSON object ends the walk with null. With path "a/b", claims
            // {"a":{"b":7}} give "7", and {"a":"x"} gives empty.
            value = value instanceof JsonObject object ? object.getValue(name) : null;
        }
        return Optional.ofNullable(value).map(Object::toString);
    }

    // The first mapping whose regex matches the whole role name rewrites it.
    private String mapRole(String role) {
        for (RegexMapping mapping : config.principalRolesMapper().mappings()) {
            // Mapping order decides: the first whole-name match wins, and its replacement may use
            // groups. Regex "role:(.*)" with "$1" turns "role:admin" into "admin". A role with no
            // match is kept.
            if (role.matches(mapping.regex())) {
                return role.replaceAll(mapping.regex(), mapping.replacement());
            }
        }
        return role;
    }
}
