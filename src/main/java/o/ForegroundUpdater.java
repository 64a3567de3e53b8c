package o;

import android.content.Context;

import java.util.UUID;

/**
 * An interface for systems that are able to update the foreground state of a work.
 */
public interface ForegroundUpdater {

  /**
   * Updates the foreground state of the app.
   *
   * @param context    The current {@link Context}
   * @param id         The id of the UnitOfWork
   * @param foreground The {@link ForegroundInfo}
   * @return A {@link FutureResult} that resolves when the state is updated.
   */
  FutureResult<Void> setForegroundAsync(
      Context context,
      UUID id,
      ForegroundInfo foreground);
}
