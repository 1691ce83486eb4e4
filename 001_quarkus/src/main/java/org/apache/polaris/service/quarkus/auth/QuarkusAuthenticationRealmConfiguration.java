/*
 * Narrows the shared realm authentication settings to Quarkus-bound ones. Each overridden accessor
 * returns a subtype that adds a type() selector, so the authenticator, token service and token
 * broker can each be chosen by name, per realm.
 */
package org.apache.polaris.service.quarkus.auth;

import org.apache.polaris.service.auth.AuthenticationRealmConfiguration;

public interface QuarkusAuthenticationRealmConfiguration extends AuthenticationRealmConfiguration {
    // internal, external or mixed.
    String type();

    @Override
    QuarkusAuthenticatorConfiguration authenticator();

    @Override
    QuarkusTokenServiceConfiguration tokenService();

    @Override
    QuarkusTokenBrokerConfiguration tokenBroker();

    // Each "type" names the implementation of the part.
    interface QuarkusAuthenticatorConfiguration extends AuthenticatorConfiguration {
        String type();
    }

    interface QuarkusTokenServiceConfiguration extends TokenServiceConfiguration {
        String type();
    }

    interface QuarkusTokenBrokerConfiguration extends TokenBrokerConfiguration {
        String type();
    }
}
