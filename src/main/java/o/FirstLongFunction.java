/*
 * Reads column 0 of the cursor's first row as a Long, or returns null when the cursor has no rows.
 */
package o;

import android.database.Cursor;

public final class FirstLongFunction implements LocalEventStore.DbFunction {
    @Override
    public final Object apply(Object input) {
        Cursor cursor = (Cursor) input;
        if (!cursor.moveToNext()) {
            return null;
        }
        return Long.valueOf(cursor.getLong(0));
    }
}
