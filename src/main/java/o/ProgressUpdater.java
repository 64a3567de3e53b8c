package o;

import android.content.Context;

import java.util.UUID;

/**
 * An interface representing an object that is able to set the progress {@link ProgressData} of
 * a given work.
 */
public interface ProgressUpdater {

  /**
   * Updates the progress {@link ProgressData} associated with a work id.
   *
   * @param context The current {@link Context}
   * @param id      The id {@link java.util.UUID} of the unit of work to update
   * @param data    The {@link ProgressData} associated with this work's individual progress.
   * @return A {@link FutureResult} that resolves when the update is done.
   */
  FutureResult<Void> updateProgress(
      Context context,
      UUID id,
      ProgressData data);
}
