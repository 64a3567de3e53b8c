package o;

import android.database.Cursor;

// Reads the first column of the next row as a long, or 0 when there is no row.
public final class CursorLongReader implements EventDatabase.Transform
{
    @Override
    public final Object apply(final Object value) {
        final Cursor cursor = (Cursor)value;
        // Only the next row is read, and the cursor is not closed here. An empty cursor gives 0L,
        // which matches a stored zero.
        if (cursor.moveToNext()) {
            return cursor.getLong(0);
        }
        return 0L;
    }
}
