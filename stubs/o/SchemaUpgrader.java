// Stand-in for the migration step type of datatransport's SchemaManager (package-private in the
// served transport-runtime), implemented by o/TransportContextsMigration.java and o/PayloadEncodingMigration.java.
package o;

import android.database.sqlite.SQLiteDatabase;

public final class SchemaUpgrader {
    private SchemaUpgrader() {
    }

    public interface MigrationStep {
        void upgrade(SQLiteDatabase database);
    }
}
