package org.apache.polaris.service.persistence;

import java.util.Optional;

/** Principals and their credentials, per realm. */
public interface PrincipalStore {

    Optional<PrincipalRecord> findByName(String realm, String name);

    Optional<PrincipalRecord> findByClientId(String realm, String clientId);

    /** Stores a new principal; fails with AlreadyExistsException when the name is taken. */
    void create(String realm, PrincipalRecord principal);

    long nextId(String realm);
}
