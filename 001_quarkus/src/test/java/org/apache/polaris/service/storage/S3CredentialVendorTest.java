package org.apache.polaris.service.storage;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.junit.jupiter.api.Test;

class S3CredentialVendorTest {

    @Test
    void sessionPolicyAllowsOnlyTheTablesObjectsAndWritesOnlyForWriters() throws Exception {
        JsonNode read = new ObjectMapper().readTree(S3CredentialVendor.sessionPolicy("s3://bucket/wh/db/t/", false));
        assertEquals("[\"arn:aws:s3:::bucket/wh/db/t/*\"]", read.at("/Statement/0/Resource").toString());
        assertEquals("[\"s3:GetObject\",\"s3:GetObjectVersion\"]", read.at("/Statement/0/Action").toString());
        assertEquals("[\"wh/db/t/*\"]", read.at("/Statement/1/Condition/StringLike/s3:prefix").toString());
        JsonNode write = new ObjectMapper().readTree(S3CredentialVendor.sessionPolicy("s3://bucket/wh/db/t", true));
        assertEquals("[\"s3:GetObject\",\"s3:GetObjectVersion\",\"s3:PutObject\",\"s3:DeleteObject\"]",
                write.at("/Statement/0/Action").toString());
    }
}
