// Stand-in for Firebase Crashlytics' persistence FileStore interface (in the served 18.4.3/19.3.0 a class with other members): the files folder that
// app/CrashlyticsFileStore gives.
package app;

import java.io.File;

public interface FileStore {
    File getFilesDir();

    String getFilesDirPath();
}
