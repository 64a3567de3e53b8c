/*
 * Stand-in for PSPDFKit's document checkpoint (renamed o.Checkpoint, defined nowhere; PSPDFKit SDK, not served here):
 * only the members the tree's code calls.
 */
package o;

import java.io.File;

public class Checkpoint {
    public final File file;

    public Checkpoint(File file) {
        this.file = file;
    }
}
