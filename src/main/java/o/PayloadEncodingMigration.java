package o;

import android.database.sqlite.SQLiteDatabase;

public final class PayloadEncodingMigration implements assertNotInLayoutOrScroll.AudioAttributesCompatParcelizer
{
    @Override
    public final void RemoteActionCompatParcelizer(SQLiteDatabase sqLiteDatabase) {
        // Rows that already exist get null in the new payload_encoding column.
        sqLiteDatabase.execSQL("ALTER TABLE events ADD COLUMN payload_encoding TEXT");
    }
}
