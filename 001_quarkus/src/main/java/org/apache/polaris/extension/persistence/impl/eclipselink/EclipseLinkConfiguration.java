/*
 * A SmallRye config mapping rooted at polaris.persistence.eclipselink that declares no properties.
 */
package org.apache.polaris.extension.persistence.impl.eclipselink;

import io.smallrye.config.ConfigMapping;

@ConfigMapping(prefix = "polaris.persistence.eclipselink")
public interface EclipseLinkConfiguration {
}
