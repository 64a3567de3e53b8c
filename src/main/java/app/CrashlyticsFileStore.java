/*
 * Finds a hidden Crashlytics folder under the app's private files directory. getFilesDir creates
 * the folder when needed, while getFilesDirPath only builds the path.
 */
package app;

import android.content.Context;
import com.google.firebase.crashlytics.internal.Logger;

import java.io.File;

public final class CrashlyticsFileStore implements FileStore {
    private final Context context;

    public CrashlyticsFileStore(Context context) {
        this.context = context;
    }

    @Override
    public final File getFilesDir() {
        File filesDir = new File(this.context.getFilesDir(), ".com.google.firebase.crashlytics");
        // An existing folder is returned without calling mkdirs; if creation fails the method
        // returns null, so callers must handle null.
        if (filesDir.exists() || filesDir.mkdirs()) {
            return filesDir;
        }
        // the directory could not be created
        Logger.getLogger();
        return null;
    }

    @Override
    public final String getFilesDirPath() {
        return new File(this.context.getFilesDir(), ".com.google.firebase.crashlytics").getPath();
    }
}
