/*
 * Filters directory listings to entries whose name FileNames.matches accepts against the stored
 * name; the parent directory argument is not used.
 */
package app;

import java.io.File;
import java.io.FilenameFilter;

public final class NameMatchFilter implements FilenameFilter {
    private String fileName;

    public NameMatchFilter(String fileName) {
        this.fileName = fileName;
    }

    @Override
    public final boolean accept(File file, String str) {
        return FileNames.matches(this.fileName, str);
    }
}
