/*
 * Declares a manager that is told when activities are created and destroyed, and that reports
 * window layouts to the callback set with setCallback.
 */
package common

import android.app.Activity
import common.LayoutState.WindowLayout

interface ActivityLayoutManager {
	fun onActivityCreated(activity: Activity)
	fun onActivityDestroyed(activity: Activity)

	fun setCallback(callback: Callback)

	interface Callback {
		fun onLayout(activity: Activity, windowLayout: WindowLayout)
	}
}
