package o;

import androidx.work.Data;
import com.google.common.util.concurrent.ListenableFuture;
import android.content.Context;
import java.util.UUID;

/**
 * An interface representing an object that is able to set the progress {@link Data} of
 * a given work.
 */
public interface ProgressUpdater {

  /**
   * Updates the progress {@link Data} associated with a work id.
   *
   * @param context The current {@link Context}
   * @param id      The id {@link java.util.UUID} of the unit of work to update
   * @param data    The {@link Data} associated with this work's individual progress.
   * @return A {@link ListenableFuture} that resolves when the update is done.
   */
  ListenableFuture<Void> updateProgress(
      Context context,
      UUID id,
      Data data);
}
