package o;

import com.google.android.gms.tasks.Task;

/**
 * API for classes that provide a string by returning a Google {@link Task}
 */
public interface TaskProvider {
  /**
   * The string is available when the returned Task completes, not when this method returns.
   */
  Task<String> getTask();
}
