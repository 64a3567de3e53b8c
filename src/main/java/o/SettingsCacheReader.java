/*
 * Reads the cached settings file from the Crashlytics file store's directory and returns it parsed
 * as JSON. It returns null when the file is missing or when reading or parsing fails.
 */
package o;

import android.content.Context;

import app.CrashlyticsFileStore;
import com.google.firebase.crashlytics.internal.Logger;
import com.google.firebase.crashlytics.internal.common.CommonUtils;

import java.io.File;
import java.io.FileInputStream;

import org.json.JSONObject;

public final class SettingsCacheReader {
  final Context context;

  public SettingsCacheReader(Context context) {
    this.context = context;
  }

  public final JSONObject readCachedSettings() {
    JSONObject object = null;

    Logger.getLogger();

    FileInputStream fileInputStream = null;
    try {
      File file = new File(new CrashlyticsFileStore(context).getFilesDir(),
          "com.crashlytics.settings.json");
      if (file.exists()) {
        fileInputStream = new FileInputStream(file);
        String contents = CommonUtils.streamToString(fileInputStream);
        object = new JSONObject(contents);
      } else {

        Logger.getLogger();
      }
    } catch (Exception e) {

      Logger.getLogger();
    } finally {
      // Runs on every path, closing the stream even after a parse failure.
      CommonUtils.closeOrLog(fileInputStream, "Error while closing settings cache file.");
    }
    return object;
  }
}
