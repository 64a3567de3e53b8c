package o

import app.App
import common.Logger as TagLogger

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.fragment.app.FragmentManager
import com.prirero.android.PrireRoActivity
import java.util.LinkedList
import common.Logger as AppLogger

/**
 * Initialization runs once, on first access. It registers the lifecycle callbacks a single time
 * for the whole process.
 */
object TrackingConsent{
    private val pending = LinkedList<Any>()
    private val application = App.instance
    private val tag = "CouchTyper"
    /**
     * Read once when the object is created, so later changes to RumActionType are not seen here.
     */
    private val enabled = RumActionType.isEnabled
    init {
        val type = RumActionType
        // Registered on the application, so these callbacks fire for every activity. Each one acts
        // only for PrireRoActivity.
        application.registerActivityLifecycleCallbacks(object : ActivityLifecycleAdapter() {
            override fun onActivityStopped(activity: Activity) {
                if (activity is PrireRoActivity) flush()
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
                if (activity is PrireRoActivity) flush()
            }

            override fun onActivityDestroyed(activity: Activity) {
                if (activity is PrireRoActivity) {
                    // On destroy, release runs first and the pending queue is emptied afterwards.
                    release()
                    pendingItems().clear()
                }
            }
        })
    }

    /**
     * Returns the live queue, not a copy. Callers that change it change the shared state.
     */
    @JvmStatic
    fun pendingItems(): LinkedList<Any>{
        return pending
    }

    @JvmStatic
    fun packageName(): String{
        val packageName = application.packageName
        return packageName
    }

    @JvmStatic
    fun isEnabled(): Boolean{
        return enabled
    }

    @JvmStatic
    fun onViewReady(view: View?, callback: HeightCallback) {
        // A null view is logged and the callback is never invoked.
        if(view == null){
            TagLogger.log(tag,"Unable to perform action after view creation since it's null")
            return
        }
        view.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            // Runs on the first pre-draw, when the view has been laid out. The listener removes
            // itself, so the callback fires only once. Returning false cancels that one draw pass.
            override fun onPreDraw(): Boolean {
                val originalHeight = view.height
                view.viewTreeObserver.removeOnPreDrawListener(this)
                callback.onHeight(originalHeight)
                return false
            }
        })
    }

    @JvmStatic
    fun clearPending(manager: FragmentManager) {
        try {
            // Removing through the iterator empties the list without a
            // ConcurrentModificationException. Any failure is logged, not thrown.
            val iterator: MutableIterator<*> = pending.iterator()

            while (iterator.hasNext()) {
                iterator.next()
                iterator.remove()
            }


        } catch (e: Exception) {
            AppLogger.logError(e)
        }
    }

    abstract class ActivityLifecycleAdapter : Application.ActivityLifecycleCallbacks {
         override fun onActivityCreated(activity: Activity, bundle: Bundle?) {}

         override fun onActivityStarted(activity: Activity) {}

         override fun onActivityResumed(activity: Activity) {}

         override fun onActivityPaused(activity: Activity) {}

         override fun onActivityStopped(activity: Activity) {}

         override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}

        override fun onActivityDestroyed(activity: Activity) {}
    }

    @JvmStatic
    fun flush() {
    }

    @JvmStatic
    fun release() {

    }

    fun version(): String {
        return "2.18.0+1"
    }

    interface HeightCallback {
        fun onHeight(height: Int)
    }

}
