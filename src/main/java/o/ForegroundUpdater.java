package o;

import androidx.work.ForegroundInfo;
import com.google.common.util.concurrent.ListenableFuture;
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
   * @return A {@link ListenableFuture} that resolves when the state is updated.
   */
  ListenableFuture<Void> setForegroundAsync(
      Context context,
      UUID id,
      ForegroundInfo foreground);
}
