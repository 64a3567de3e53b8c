/*
 * Groups one-line static forwards to Android SQLite, cursor, activity manager and context methods
 * into nested classes by area. No state is kept; each method passes its arguments straight through
 * and returns the framework's result unchanged.
 */
package o;

import android.app.ActivityManager;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;

import java.io.File;
import java.util.List;

// Thin static wrappers around framework database, cursor and system calls.
public final class PlatformApiCompat {
    /**
     * Except for the static deleteDatabase, each method calls straight on its first argument, so a
     * null there throws NullPointerException.
     */
    public static final class DatabaseCompat {
        public static void setWriteAheadLoggingEnabled(SQLiteOpenHelper helper, boolean enabled) {
            helper.setWriteAheadLoggingEnabled(enabled);
        }

        public static boolean isWriteAheadLoggingEnabled(SQLiteDatabase db) {
            return db.isWriteAheadLoggingEnabled();
        }

        public static Cursor rawQueryWithFactory(SQLiteDatabase db, String sql, String[] selectionArgs, String editTable, CancellationSignal cancellationSignal, SQLiteDatabase.CursorFactory cursorFactory) {
            // The order differs from the framework call: the factory is the last parameter here
            // but is passed first to rawQueryWithFactory.
            return db.rawQueryWithFactory(cursorFactory, sql, selectionArgs, editTable, cancellationSignal);
        }

        public static CancellationSignal createCancellationSignal() {
            return new CancellationSignal();
        }

        public static void cancelSignal(CancellationSignal cancellationSignal) {
            // Cancels the query that was given this signal, typically one made by
            // createCancellationSignal and passed to rawQueryWithFactory.
            cancellationSignal.cancel();
        }

        public static boolean deleteDatabase(File file) {
            // Returns the framework's boolean, which is false when no database files were deleted.
            return SQLiteDatabase.deleteDatabase(file);
        }
    }

    public static final class SystemCompat {
        public static boolean isLowRamDevice(ActivityManager activityManager) {
            return activityManager.isLowRamDevice();
        }

        public static Uri getNotificationUri(Cursor cursor) {
            return cursor.getNotificationUri();
        }
    }

    public static final class ContextCompat {
        public static File getNoBackupFilesDir(Context context) {
            return context.getNoBackupFilesDir();
        }
    }

    public static final class CursorExtrasCompat {
        public static void setExtras(Cursor cursor, Bundle bundle) {
            cursor.setExtras(bundle);
        }
    }

    public static final class NotificationUriCompat {
        /**
         * Registers the cursor for changes on every URI in the list at once, not on a single URI.
         */
        public static void setNotificationUris(Cursor cursor, ContentResolver cr, List<Uri> uris) {
            cursor.setNotificationUris(cr, uris);
        }

        public static List<Uri> getNotificationUris(Cursor cursor) {
            return cursor.getNotificationUris();
        }
    }
}
