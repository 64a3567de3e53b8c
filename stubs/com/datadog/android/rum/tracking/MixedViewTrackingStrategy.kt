// Stand-in for the Datadog Android SDK 1.x
// (com.datadog.android.rum.tracking.MixedViewTrackingStrategy), which is not served here: starts and
// stops a view on GlobalRum's monitor for each resumed activity and support fragment that its
// predicates accept, named by the predicate or else by the class name. As the SDK's runIfValid does, an
// exception thrown by a predicate's operation is logged and the view is left untracked.
package com.datadog.android.rum.tracking

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.datadog.android.rum.GlobalRum

class MixedViewTrackingStrategy(
    private val trackExtras: Boolean,
    private val componentPredicate: ComponentPredicate<Activity> = AcceptAllActivities(),
    private val supportFragmentComponentPredicate: ComponentPredicate<Fragment>
) : ViewTrackingStrategy, Application.ActivityLifecycleCallbacks {

    private val fragmentCallbacks = object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentResumed(fm: FragmentManager, f: Fragment) =
            supportFragmentComponentPredicate.runIfValid(f) {
                val name = supportFragmentComponentPredicate.getViewName(f)
                GlobalRum.get().startView(f, name ?: f.javaClass.name, extras(f.arguments))
            }

        override fun onFragmentPaused(fm: FragmentManager, f: Fragment) =
            supportFragmentComponentPredicate.runIfValid(f) { GlobalRum.get().stopView(f) }
    }

    override fun register(context: Context) {
        (context as? Application)?.registerActivityLifecycleCallbacks(this)
    }

    override fun unregister(context: Context?) {
        (context as? Application)?.unregisterActivityLifecycleCallbacks(this)
    }

    private fun extras(bundle: Bundle?): Map<String, Any?> {
        if (!trackExtras || bundle == null) return emptyMap()
        @Suppress("DEPRECATION")
        return bundle.keySet().associate { "view.arguments.$it" to bundle.get(it) }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        (activity as? FragmentActivity)?.supportFragmentManager
            ?.registerFragmentLifecycleCallbacks(fragmentCallbacks, true)
    }

    override fun onActivityResumed(activity: Activity) = componentPredicate.runIfValid(activity) {
        val name = componentPredicate.getViewName(activity)
        GlobalRum.get().startView(activity, name ?: activity.javaClass.name, extras(activity.intent?.extras))
    }

    override fun onActivityPaused(activity: Activity) =
        componentPredicate.runIfValid(activity) { GlobalRum.get().stopView(activity) }

    private inline fun <T> ComponentPredicate<T>.runIfValid(component: T, operation: () -> Unit) {
        if (!accept(component)) return
        try {
            operation()
        } catch (e: Exception) {
            android.util.Log.e("Datadog", "Internal operation failed", e)
        }
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
