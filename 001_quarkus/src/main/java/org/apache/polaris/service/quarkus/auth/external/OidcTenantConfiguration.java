package org.apache.polaris.service.quarkus.auth.external;

public interface OidcTenantConfiguration {
    PrincipalRolesMapper principalRolesMapper();

    PrincipalMapper principalMapper();

    // Each "type" names the mapper bean.
    interface PrincipalRolesMapper {
        String type();

        interface RegexMapping {
        }
    }

    interface PrincipalMapper {
        String type();
    }
}
