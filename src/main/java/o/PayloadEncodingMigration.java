/*
 * Migration step adding a payload_encoding TEXT column to the events table; existing rows read
 * NULL there.
 */
package o;

import android.database.sqlite.SQLiteDatabase;

public final class PayloadEncodingMigration implements SchemaUpgrader.MigrationStep
{
    @Override
    public final void upgrade(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL("ALTER TABLE events ADD COLUMN payload_encoding TEXT");
    }
}
