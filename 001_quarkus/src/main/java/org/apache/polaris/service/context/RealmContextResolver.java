/*
 * Maps the realm header's value to one of the configured realms. A missing or blank header falls
 * back to the first realm unless the header is required.
 */
package org.apache.polaris.service.context;

import java.util.List;

import org.apache.iceberg.exceptions.BadRequestException;
import org.apache.iceberg.exceptions.NotFoundException;

/** Picks a call's realm from its realm header, per polaris.realm-context.*. */
public class RealmContextResolver {
    private final List<String> realms;
    private final String headerName;
    private final boolean requireHeader;

    public RealmContextResolver(RealmContextConfiguration config) {
        // The copy is immutable, so the list that realms() hands out cannot be changed by callers.
        this.realms = List.copyOf(config.realms());
        this.headerName = config.headerName();
        this.requireHeader = config.requireHeader();
    }

    public List<String> realms() {
        return realms;
    }

    public String headerName() {
        return headerName;
    }

    public String resolve(String headerValue) {
        // A blank value counts as missing. For example, a header of "  " gets the default realm,
        // or a 400 when the header is required.
        if (headerValue == null || headerValue.isBlank()) {
            if (requireHeader) {
                throw new BadRequestException("Missing required realm header: %s", headerName);
            }
            return realms.get(0);
        }
        // Matching is exact and case-sensitive: with realms [a, b], "A" gets a 404 rather than
        // realm a.
        if (!realms.contains(headerValue)) {
            throw new NotFoundException("Unknown realm: %s", headerValue);
        }
        return headerValue;
    }
}
