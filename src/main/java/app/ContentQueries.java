package app;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

/** Reads one column of a content uri's row. */
final class ContentQueries {
    private ContentQueries() {
    }

    /** The column's text in the uri's first row, or null when there is no row or no text. */
    static String queryColumn(ContentResolver resolver, Uri uri, String column) {
        try (Cursor cursor = resolver.query(uri, new String[]{column}, null, null, null)) {
            if (cursor == null || !cursor.moveToFirst()) {
                return null;
            }
            return cursor.getString(0);
        }
    }
}
