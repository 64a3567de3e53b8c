/*
 * Maps an unsaved-changes flag to whether a checkpoint was written, for an RxJava chain. False is
 * logged and yields false. True creates the store's folder if needed, asks the document to save a
 * checkpoint at the store's file path and yields true.
 */
package app;

import com.pspdfkit.utils.PdfLog;

public final class CheckpointSaver implements io.reactivex.functions.Function {
    private CheckpointStore checkpointStore;

    @Override
    public final Object apply(Object obj) {
        // The input must be a Boolean; null or any other type fails at this cast or unboxing.
        boolean hasUnsavedChanges = ((Boolean) obj).booleanValue();
        CheckpointStore store = this.checkpointStore;
        if (!hasUnsavedChanges) {
            PdfLog.d("PSPDFKit.Checkpoint", "Latest changes already saved.", new Object[0]);
            return Boolean.FALSE;
        }
        PdfLog.d("PSPDFKit.Checkpoint", "Saving checkpoint to file %s.", store.checkpointFile.getPath());
        if (!store.checkpointFolder.exists()) {
            PdfLog.d("PSPDFKit.Checkpoint", "Creating %s folder.", store.folderName);
            store.checkpointFolder.mkdir();
        }
        store.document.i().saveCheckpoint(store.checkpointFile.getPath());
        return Boolean.TRUE;
    }

    public CheckpointSaver(CheckpointStore checkpointStore) {
        this.checkpointStore = checkpointStore;
    }
}
