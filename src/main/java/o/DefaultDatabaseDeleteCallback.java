/*
 * Deletes a SQLCipher database by closing it when its native handle is open, then removing its
 * backing file unless the path is in-memory or blank.
 */
package o;

import java.io.File;

import net.sqlcipher.database.SQLiteDatabase;

public final class DefaultDatabaseDeleteCallback implements DatabaseDeleteCallback {
    @Override
    public final void deleteDatabase(SQLiteDatabase database) {
        // A zero handle means there is nothing to close, and close failures are swallowed so the
        // file deletion below still runs.
        if (database.mNativeHandle != 0) {
            try {
                database.close();
            } catch (Exception e) {
            }
        }
        String path = database.mPath;
        if (!path.equalsIgnoreCase(":memory:") && path.trim().length() != 0) {
            try {
                new File(path).delete();
            } catch (Exception e2) {
                e2.getMessage();
            }
        }
    }
}
