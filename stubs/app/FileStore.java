// Stand-in for Firebase Crashlytics' persistence FileStore (not served): the files folder that
// app/CrashlyticsFileStore gives.
package app;

import java.io.File;

public interface FileStore {
    File getFilesDir();

    String getFilesDirPath();
}
