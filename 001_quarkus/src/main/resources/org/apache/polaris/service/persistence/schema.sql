-- The relational-jdbc entity store's schema (PostgreSQL); the admin tool's bootstrap runs it.
CREATE SEQUENCE IF NOT EXISTS polaris_entity_ids;

CREATE TABLE IF NOT EXISTS polaris_entities (
    realm TEXT NOT NULL,
    id BIGINT NOT NULL,
    catalog_id BIGINT NOT NULL,
    parent_id BIGINT NOT NULL,
    type TEXT NOT NULL,
    -- Entity.Type.nameSpace(): a name is unique among the children of one parent in one name space.
    name_space TEXT NOT NULL,
    name TEXT NOT NULL,
    entity_version INT NOT NULL,
    create_timestamp BIGINT NOT NULL,
    last_update_timestamp BIGINT NOT NULL,
    properties TEXT NOT NULL,
    internal_properties TEXT NOT NULL,
    PRIMARY KEY (realm, id),
    UNIQUE (realm, parent_id, name_space, name)
);

CREATE TABLE IF NOT EXISTS polaris_grants (
    realm TEXT NOT NULL,
    securable_id BIGINT NOT NULL,
    grantee_id BIGINT NOT NULL,
    privilege TEXT NOT NULL,
    PRIMARY KEY (realm, securable_id, grantee_id, privilege)
);

CREATE INDEX IF NOT EXISTS polaris_grants_grantee ON polaris_grants (realm, grantee_id);
