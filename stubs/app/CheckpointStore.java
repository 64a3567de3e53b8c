/*
 * Stand-in for PSPDFKit's document checkpointer: where a document's unsaved changes are kept (renamed app.CheckpointStore, defined nowhere) (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package app;

import com.pspdfkit.internal.ld;

import java.io.File;

public class CheckpointStore {
    public final ld document;
    public final String folderName;
    public final File checkpointFolder;
    public final File checkpointFile;

    public CheckpointStore(ld document, File checkpointFolder, String fileName) {
        this.document = document;
        this.folderName = checkpointFolder.getName();
        this.checkpointFolder = checkpointFolder;
        this.checkpointFile = new File(checkpointFolder, fileName);
    }
}
