/*
 * Adds a nullable extras column to transport_contexts and swaps the backend-priority index for a
 * unique one that also covers extras.
 */
package o;

import android.database.sqlite.SQLiteDatabase;

public final class TransportContextsMigration implements SchemaUpgrader.MigrationStep {
    @Override
    public final void upgrade(SQLiteDatabase database) {
        database.execSQL("ALTER TABLE transport_contexts ADD COLUMN extras BLOB");
        // Existing rows get NULL extras, which SQLite treats as distinct in a unique index.
        database.execSQL("CREATE UNIQUE INDEX contexts_backend_priority_extras on transport_contexts(backend_name, priority, extras)");
        database.execSQL("DROP INDEX contexts_backend_priority");
    }
}
