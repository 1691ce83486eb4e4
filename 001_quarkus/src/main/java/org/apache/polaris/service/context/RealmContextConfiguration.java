package org.apache.polaris.service.context;

import java.util.List;

public interface RealmContextConfiguration {
    // The known realms; the first is the default.
    List<String> realms();

    String headerName();

    boolean requireHeader();
}
