/*
 * Holds a file, an executor that defaults to BackgroundExecutor.DEFAULT, and a list of
 * LifecycleCallback that starts empty.
 */
package o;

import java.io.File;
import java.util.ArrayList;

public final class NoOpFragmentLifecycleCallbacks {
    File file;
    BackgroundExecutor executor = BackgroundExecutor.DEFAULT;
    ArrayList<LifecycleCallback> callbacks = new ArrayList<>();
}
