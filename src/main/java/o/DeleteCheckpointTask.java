/*
 * Deletes a checkpoint's file when called, logging its path first; the result is the boxed boolean
 * from File.delete, so a failed delete yields false rather than an exception.
 */
package o;

import com.pspdfkit.utils.PdfLog;

import java.util.concurrent.Callable;

public final class DeleteCheckpointTask implements Callable
{
    private Checkpoint checkpoint;
    
    public DeleteCheckpointTask(final Checkpoint checkpoint) {
        this.checkpoint = checkpoint;
    }
    
    @Override
    public final Object call() {
        final Checkpoint checkpoint = this.checkpoint;
        PdfLog.d("PSPDFKit.Checkpoint", "Deleting checkpoint file at %s", new Object[] { checkpoint.file.getPath() });
        return checkpoint.file.delete();
    }
}
