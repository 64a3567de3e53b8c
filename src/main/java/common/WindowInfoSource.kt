package common

import android.app.Activity
import androidx.core.util.Consumer
import androidx.window.layout.WindowLayoutInfo
import java.util.concurrent.Executor

/**
 * Removal takes only the listener, so pass back the same object that was added.
 */
interface WindowInfoSource {

    /**
     * Adds a listener for the given activity, run on the given executor.
     */
    fun addListener(
        activity: Activity,
        executor: Executor,
        listener: Consumer<WindowLayoutInfo>
    )

    /** Removes a listener added earlier. */
    fun removeListener(listener: Consumer<WindowLayoutInfo>)
}
