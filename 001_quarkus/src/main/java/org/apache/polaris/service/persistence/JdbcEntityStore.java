/*
 * Persists entities and grants in PostgreSQL over plain JDBC, and every statement is scoped by a
 * realm column. Each public method builds one SQL statement and runs it through query or execute.
 * Those borrow a connection via run, bind values by position in prepare, and wrap any SQLException
 * in IllegalStateException. Rows come back as records through entity and grant, with property maps
 * stored as JSON text via json and map. create and update turn a unique-key violation into
 * AlreadyExistsException, and update turns a version mismatch into CommitFailedException.
 * hasSchema tells whether createSchema must run first.
 */
package org.apache.polaris.service.persistence;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import javax.sql.DataSource;

import org.apache.iceberg.exceptions.AlreadyExistsException;
import org.apache.iceberg.exceptions.CommitFailedException;
import org.apache.iceberg.exceptions.NotFoundException;

/**
 * polaris.persistence.type=relational-jdbc: entities and grants in two PostgreSQL tables (schema.sql
 * beside this class), every value a statement parameter. A name is unique by the entities table's
 * constraint, and an update is one UPDATE conditional on the entity version, so that of two servers on
 * one database only one wins a commit.
 */
public class JdbcEntityStore implements EntityStore {
    /**
     * SQLSTATE of a unique-constraint violation, which nameTaken compares against the driver's
     * code.
     */
    private static final String UNIQUE_VIOLATION = "23505";
    /**
     * Order matters: entity reads these by position 1 to 10, and the INSERT in create supplies its
     * values in this order.
     */
    private static final String COLUMNS = "id, catalog_id, parent_id, type, name, entity_version, create_timestamp, "
            + "last_update_timestamp, properties, internal_properties";
    private static final ObjectMapper JSON = new ObjectMapper();

    private final DataSource dataSource;

    public JdbcEntityStore(DataSource dataSource) {
        this.dataSource = dataSource;
    }

    /** Creates what is missing of the schema. */
    public void createSchema() {
        // The script is a classpath resource beside this class and runs as a single
        // Statement.execute, so it may hold several statements. Read failures become
        // UncheckedIOException, and SQL failures become IllegalStateException via run.
        try (InputStream in = JdbcEntityStore.class.getResourceAsStream("schema.sql")) {
            String sql = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            run(c -> {
                try (Statement statement = c.createStatement()) {
                    return statement.execute(sql);
                }
            });
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public boolean hasSchema() {
        // to_regclass yields null for an unknown relation, so this is true once the entities table
        // resolves on the search path; the grants table is not checked.
        return query("SELECT to_regclass('polaris_entities') IS NOT NULL", r -> r.getBoolean(1)).get(0);
    }

    @Override
    public Entity create(String realm, Entity entity) {
        // One timestamp serves as both creation and last-update time, so a new entity has the two
        // equal.
        long now = System.currentTimeMillis();
        long id;
        try {
            // The id comes from the polaris_entity_ids sequence and the version starts at 1.
            // name_space is stored beside type so that lookup can find a name across the types
            // that share a name space.
            id = query("INSERT INTO polaris_entities (realm, " + COLUMNS + ", name_space) "
                    + "VALUES (?, nextval('polaris_entity_ids'), ?, ?, ?, ?, 1, ?, ?, ?, ?, ?) RETURNING id",
                    r -> r.getLong(1), realm, entity.catalogId(), entity.parentId(), entity.type().name(),
                    entity.name(), now, now, json(entity.properties()), json(entity.internalProperties()),
                    entity.type().nameSpace().name()).get(0);
        } catch (IllegalStateException e) {
            // Only a unique violation becomes AlreadyExistsException; any other store failure is
            // rethrown as it came.
            throw nameTaken(e, realm, entity);
        }
        // Built from the inputs instead of reread, with the new id, version 1 and the insert's
        // timestamps; the input's own id and version are ignored.
        return new Entity(id, entity.catalogId(), entity.parentId(), entity.type(), entity.name(), 1, now, now,
                entity.properties(), entity.internalProperties());
    }

    @Override
    public Entity update(String realm, Entity entity) {
        long now = System.currentTimeMillis();
        List<Long> createTimestamps;
        try {
            // The row changes only while it still has the version the caller read, and the version
            // is bumped in the same statement. For example, a caller holding version 3 writes
            // version 4. If another server already committed version 4, no row matches and the
            // list is empty.
            createTimestamps = query("UPDATE polaris_entities SET catalog_id = ?, parent_id = ?, type = ?, name_space = ?, "
                    + "name = ?, entity_version = entity_version + 1, last_update_timestamp = ?, properties = ?, "
                    + "internal_properties = ? WHERE realm = ? AND id = ? AND entity_version = ? RETURNING create_timestamp",
                    r -> r.getLong(1), entity.catalogId(), entity.parentId(), entity.type().name(),
                    entity.type().nameSpace().name(), entity.name(), now, json(entity.properties()),
                    json(entity.internalProperties()), realm, entity.id(), entity.entityVersion());
        } catch (IllegalStateException e) {
            throw nameTaken(e, realm, entity);
        }
        // Empty means the row is either gone or at another version, and the extra read tells these
        // apart.
        if (createTimestamps.isEmpty()) {
            Entity current = get(realm, entity.id())
                    .orElseThrow(() -> new NotFoundException("Not found: %s", entity.name()));
            throw new CommitFailedException("%s has changed: version %s, not %s", entity.name(),
                    current.entityVersion(), entity.entityVersion());
        }
        // create_timestamp is taken from the row because the caller's copy may not carry it. The
        // version is the caller's plus one, matching the SQL increment.
        return new Entity(entity.id(), entity.catalogId(), entity.parentId(), entity.type(), entity.name(),
                entity.entityVersion() + 1, createTimestamps.get(0), now, entity.properties(), entity.internalProperties());
    }

    // The name's holder, as the in-memory store names it, when the table's name constraint refused it.
    private RuntimeException nameTaken(IllegalStateException e, String realm, Entity entity) {
        // Only a wrapped SQLException with this state counts as a name clash. Anything else,
        // including a non-SQL cause, is handed back unchanged for the caller to throw.
        if (!(e.getCause() instanceof SQLException s && UNIQUE_VIOLATION.equals(s.getSQLState()))) {
            return e;
        }
        // The row holding the name may be of another type in the same name space, so its type is
        // the one reported. If that row vanished before this read, the entity's own type is used.
        Entity.Type holder = lookup(realm, entity.parentId(), entity.type(), entity.name()).map(Entity::type)
                .orElse(entity.type());
        // The type is lowercased with underscores turned to spaces; a type named FOO_BAR reads
        // "foo bar already exists: x".
        return new AlreadyExistsException("%s already exists: %s", holder.name().toLowerCase().replace('_', ' '),
                entity.name());
    }

    @Override
    public void drop(String realm, Entity entity) {
        // PostgreSQL runs a data-modifying WITH clause even when nothing references it. So one
        // statement deletes the entity and every grant where it is securable or grantee. Matching
        // nothing is not an error.
        execute("WITH dropped AS (DELETE FROM polaris_entities WHERE realm = ? AND id = ?) "
                + "DELETE FROM polaris_grants WHERE realm = ? AND (securable_id = ? OR grantee_id = ?)",
                realm, entity.id(), realm, entity.id(), entity.id());
    }

    @Override
    public Optional<Entity> get(String realm, long id) {
        // Empty when the id is unknown in this realm; a row of any type is returned.
        return query("SELECT " + COLUMNS + " FROM polaris_entities WHERE realm = ? AND id = ?",
                JdbcEntityStore::entity, realm, id).stream().findFirst();
    }

    @Override
    public Optional<Entity> lookup(String realm, long parentId, Entity.Type type, String name) {
        // Matches on name_space, not type, so it finds whichever entity holds the name among the
        // types sharing that name space.
        return query("SELECT " + COLUMNS + " FROM polaris_entities "
                + "WHERE realm = ? AND parent_id = ? AND name_space = ? AND name = ?",
                JdbcEntityStore::entity, realm, parentId, type.nameSpace().name(), name).stream().findFirst();
    }

    @Override
    public List<Entity> list(String realm, long parentId, Entity.Type type) {
        // Sorted here, not by the database's collation: the same order as the in-memory store's.
        return query("SELECT " + COLUMNS + " FROM polaris_entities WHERE realm = ? AND parent_id = ? AND type = ?",
                JdbcEntityStore::entity, realm, parentId, type.name()).stream()
                .sorted(Comparator.comparing(Entity::name)).toList();
    }

    @Override
    public void grant(String realm, GrantRecord grant) {
        // Granting twice is a no-op: a row that conflicts with an existing one is skipped instead
        // of failing.
        execute("INSERT INTO polaris_grants (realm, securable_id, grantee_id, privilege) VALUES (?, ?, ?, ?) "
                + "ON CONFLICT DO NOTHING", realm, grant.securableId(), grant.granteeId(), grant.privilege());
    }

    @Override
    public void revoke(String realm, GrantRecord grant) {
        // Revoking a grant that does not exist deletes nothing and raises no error.
        execute("DELETE FROM polaris_grants WHERE realm = ? AND securable_id = ? AND grantee_id = ? AND privilege = ?",
                realm, grant.securableId(), grant.granteeId(), grant.privilege());
    }

    @Override
    public List<GrantRecord> grantsOn(String realm, long securableId) {
        return query("SELECT securable_id, grantee_id, privilege FROM polaris_grants WHERE realm = ? AND securable_id = ?",
                JdbcEntityStore::grant, realm, securableId);
    }

    @Override
    public List<GrantRecord> grantsTo(String realm, long granteeId) {
        return query("SELECT securable_id, grantee_id, privilege FROM polaris_grants WHERE realm = ? AND grantee_id = ?",
                JdbcEntityStore::grant, realm, granteeId);
    }

    @Override
    public void purge(String realm) {
        // Same single-statement pattern as drop, removing every entity and grant of the realm.
        execute("WITH purged AS (DELETE FROM polaris_entities WHERE realm = ?) DELETE FROM polaris_grants WHERE realm = ?",
                realm, realm);
    }

    private static Entity entity(ResultSet row) throws SQLException {
        // Positions follow COLUMNS; an unknown type string makes valueOf throw
        // IllegalArgumentException.
        return new Entity(row.getLong(1), row.getLong(2), row.getLong(3), Entity.Type.valueOf(row.getString(4)),
                row.getString(5), row.getInt(6), row.getLong(7), row.getLong(8), map(row.getString(9)),
                map(row.getString(10)));
    }

    private static GrantRecord grant(ResultSet row) throws SQLException {
        return new GrantRecord(row.getLong(1), row.getLong(2), row.getString(3));
    }

    private static String json(Map<String, String> map) {
        try {
            return JSON.writeValueAsString(map);
        } catch (JsonProcessingException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private static Map<String, String> map(String json) {
        try {
            // Map.copyOf makes the result unmodifiable and rejects null keys or values with
            // NullPointerException.
            return Map.copyOf(JSON.readValue(json, new TypeReference<Map<String, String>>() { }));
        } catch (JsonProcessingException e) {
            throw new IllegalStateException("Unreadable properties in the entity store", e);
        }
    }

    private interface Work<T> {
        T run(Connection connection) throws SQLException;
    }

    private interface Row<T> {
        T read(ResultSet row) throws SQLException;
    }

    private <T> T run(Work<T> work) {
        // Each call takes its own connection and closes it on return. Nothing here groups two
        // calls, such as the UPDATE and the follow-up read in update, into one transaction.
        try (Connection connection = dataSource.getConnection()) {
            return work.run(connection);
        } catch (SQLException e) {
            // The SQLException is kept as the cause because nameTaken inspects its SQL state.
            throw new IllegalStateException("Entity store: " + e.getMessage(), e);
        }
    }

    private <T> List<T> query(String sql, Row<T> row, Object... params) {
        return run(c -> {
            try (PreparedStatement statement = prepare(c, sql, params); ResultSet rows = statement.executeQuery()) {
                List<T> result = new ArrayList<>();
                // All rows are read into memory; no rows give an empty list, never null.
                while (rows.next()) {
                    result.add(row.read(rows));
                }
                return result;
            }
        });
    }

    private void execute(String sql, Object... params) {
        run(c -> {
            try (PreparedStatement statement = prepare(c, sql, params)) {
                return statement.executeUpdate();
            }
        });
    }

    private static PreparedStatement prepare(Connection c, String sql, Object... params) throws SQLException {
        PreparedStatement statement = c.prepareStatement(sql);
        for (int i = 0; i < params.length; i++) {
            // JDBC indexes start at 1, so params[0] binds the first "?". Callers must pass values
            // in the order the placeholders appear.
            statement.setObject(i + 1, params[i]);
        }
        return statement;
    }
}
