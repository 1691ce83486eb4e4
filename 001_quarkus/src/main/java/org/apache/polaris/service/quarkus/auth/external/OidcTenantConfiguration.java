package org.apache.polaris.service.quarkus.auth.external;

import java.util.List;
import java.util.Optional;

public interface OidcTenantConfiguration {
    PrincipalRolesMapper principalRolesMapper();

    PrincipalMapper principalMapper();

    // Each "type" names the mapper implementation.
    interface PrincipalRolesMapper {
        String type();

        // The roles come from the claims that quarkus.oidc.roles.* names; each mapping rewrites the
        // role names that its regex matches whole, the first that matches.
        List<RegexMapping> mappings();

        interface RegexMapping {
            String regex();

            String replacement();
        }
    }

    // The principal entity is looked up by the id claim, if set, else by the name claim (default "sub").
    interface PrincipalMapper {
        String type();

        Optional<String> idClaimPath();

        Optional<String> nameClaimPath();
    }
}
