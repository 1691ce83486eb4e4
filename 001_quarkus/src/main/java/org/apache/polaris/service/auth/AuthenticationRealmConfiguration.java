/*
 * Authentication settings as nested configuration groups; only the token-broker group carries
 * values: the token lifetime and the RSA or symmetric key material that TokenBroker reads when it
 * builds a broker.
 */
package org.apache.polaris.service.auth;

import java.nio.file.Path;
import java.time.Duration;
import java.util.Optional;

public interface AuthenticationRealmConfiguration {
    AuthenticatorConfiguration authenticator();

    TokenServiceConfiguration tokenService();

    TokenBrokerConfiguration tokenBroker();

    interface AuthenticatorConfiguration {
    }

    interface TokenServiceConfiguration {
    }

    interface TokenBrokerConfiguration {
        /**
         * Lifetime of each issued token, counted in whole seconds from issue.
         */
        Duration maxTokenGeneration();

        RSAKeyPairConfiguration rsaKeyPair();

        SymmetricKeyConfiguration symmetricKey();

        // Without both files, a key pair is generated at start.
        interface RSAKeyPairConfiguration {
            Optional<Path> publicKeyFile();

            Optional<Path> privateKeyFile();
        }

        interface SymmetricKeyConfiguration {
            /**
             * Wins over file when both are set.
             */
            Optional<String> secret();

            Optional<Path> file();
        }
    }
}
