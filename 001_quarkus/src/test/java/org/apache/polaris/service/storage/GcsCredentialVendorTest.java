package org.apache.polaris.service.storage;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.junit.jupiter.api.Test;

class GcsCredentialVendorTest {

    @Test
    void accessBoundaryAllowsOnlyTheTablesObjectsAndWritesOnlyForWriters() throws Exception {
        JsonNode read = new ObjectMapper().readTree(GcsCredentialVendor.accessBoundary("gs://bucket/wh/db/t/", false))
                .at("/accessBoundary/accessBoundaryRules/0");
        assertEquals("//storage.googleapis.com/projects/_/buckets/bucket", read.get("availableResource").asText());
        assertEquals("[\"inRole:roles/storage.objectViewer\"]", read.get("availablePermissions").toString());
        assertEquals("resource.name.startsWith('projects/_/buckets/bucket/objects/wh/db/t/') || api.getAttribute("
                + "'storage.googleapis.com/objectListPrefix', '').startsWith('wh/db/t/')", read.at("/availabilityCondition/expression").asText());
        JsonNode write = new ObjectMapper().readTree(GcsCredentialVendor.accessBoundary("gs://bucket/wh/db/t", true));
        assertEquals("[\"inRole:roles/storage.objectAdmin\"]", write.at("/accessBoundary/accessBoundaryRules/0/availablePermissions").toString());
    }
}
