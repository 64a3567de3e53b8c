/*
 * Interface that exposes a file name string and a File object.
 */
package o;

import java.io.File;

public interface FileSource {
  String getFileName();

  File getFile();
}
