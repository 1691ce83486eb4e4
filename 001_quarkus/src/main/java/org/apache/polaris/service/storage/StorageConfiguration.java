package org.apache.polaris.service.storage;

import io.smallrye.config.WithDefault;
import io.smallrye.config.WithName;

public interface StorageConfiguration {
    /** GCS: the OAuth 2.0 token exchange endpoint that downscopes the service's own token for a client. */
    @WithName("gcp.token-exchange-endpoint")
    @WithDefault("https://sts.googleapis.com/v1/token")
    String gcpTokenExchangeEndpoint();
}
