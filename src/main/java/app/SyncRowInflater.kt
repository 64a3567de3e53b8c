/*
 * Binds a sync status row whose title, image and image spin depend on whether SyncCoordinator
 * reports a sync in progress. bindView wraps the current sync flag in a MutableLiveData and
 * attaches a SyncStateObserver to it with observeForever. The observer renders the syncing or
 * synced mustache templates against the row's render values. It writes the results into the row's
 * title and image views. RotationLoadListener then starts or clears a spin animation once the
 * image has loaded.
 */
package app

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer as DataObserver
import com.prirero.android.fragments.sync.SyncCoordinator
import com.prirero.android.ui.inflaters.rowinfo.BaseRowInfo
import common.TemplateRenderer
import java.lang.ref.WeakReference
import o.BaseRowInflater

/**
 * Renders the sync row.
 * This shows a title and an image that updates based on the sync status.
 */
class SyncRowInflater : BaseRowInflater<BaseRowInflater.RowViewHolder, BaseRowInfo>() {

    override fun bindView(holder: BaseRowInflater.RowViewHolder?, info: BaseRowInfo?) {
        super.bindView(holder, info)
        // Held weakly because an observeForever observer is never tied to a lifecycle; a strong
        // reference would keep the row's view alive.
        val weakRootView = WeakReference(holder!!.itemView as ViewGroup)
        // The sync state as SyncCoordinator holds it when the row is bound.
        MutableLiveData(SyncCoordinator.instance.isSyncing).apply {
            // The LiveData already has a value, so observeForever calls onChanged at once and the
            // row is drawn during binding.
            observeForever(SyncStateObserver(weakRootView, this, this@SyncRowInflater, info!!))
        }
    }

    class SyncStateObserver(
        private val viewReference: WeakReference<ViewGroup>,
        private val liveData: LiveData<Boolean>,
        private val owner: SyncRowInflater,
        private val info: BaseRowInfo
    ) : DataObserver<Boolean> {

        /**
         * A cleared view reference means the row's view is gone. The observer then detaches itself
         * rather than rendering.
         */
        override fun onChanged(isSyncRunning: Boolean) {
            val wRoot = viewReference.get()
            when (wRoot) {
                null -> liveData.removeObserver(this)
                else -> {
                    // Chooses one of two template key sets from the flag. For example, true
                    // renders syncing_title, syncing_img and syncing_img_rotating, and false
                    // renders the synced_ keys. All three are rendered with the row's render
                    // values.
                    val (title, image, isRotating) = with(info.renderValues) {
                        val template = owner.doc()!!.mustacheTemplates
                        return@with when (isSyncRunning) {
                            true -> Triple(
                                TemplateRenderer.render(template["syncing_title"] as String?, this),
                                TemplateRenderer.render(template["syncing_img"] as String?, this),
                                TemplateRenderer.render(template["syncing_img_rotating"] as String?, this)
                            )
                            else -> Triple(
                                TemplateRenderer.render(template["synced_title"] as String?, this),
                                TemplateRenderer.render(template["synced_img"] as String?, this),
                                TemplateRenderer.render(template["synced_img_rotating"] as String?, this)
                            )
                        }
                    }

                    val rowTitle = wRoot.findViewById<TextView>(com.honda.hondaevents.R.id.title)
                    rowTitle?.apply {
                        text = title
                        // An empty rendered title hides the title view entirely instead of leaving
                        // a blank line.
                        visibility = if (title.isNotEmpty()) View.VISIBLE else View.GONE
                    }

                    val imageView = wRoot.findViewById<ImageView>(com.honda.hondaevents.R.id.image)
                    imageView?.apply ad@{
                        // The rendered rotating value travels with the load callback, so the spin
                        // is decided only after the image arrives.
                        ImageLoader.load(image, this, RotationLoadListener(isRotating, this@ad))
                    }
                }
            }
        }
    }

    class RotationLoadListener(
        private val rotating: String,
        private val imageView: ImageView
    ) : ImageLoader.ImageLoadCallback() {

        override fun onLoadingComplete(resource: Drawable?) {
            // Only the text "true", in any letter case, starts the spin. It is a full turn about
            // the view's centre: 0 to 359 degrees over 1000 ms at constant speed, repeated without
            // end.
            if (rotating.equals("true", true)) {
                val rotate = RotateAnimation(
                    0f,
                    359f,
                    Animation.RELATIVE_TO_SELF,
                    0.5f,
                    Animation.RELATIVE_TO_SELF,
                    0.5f
                )
                rotate.duration = 1000
                rotate.interpolator = LinearInterpolator()
                rotate.repeatCount = Animation.INFINITE

                imageView.startAnimation(rotate)
            } else {
                // Removes any spin left from an earlier binding when this state should not rotate.
                imageView.animation = null
            }
            // The view is shown after every completed load, whether or not it rotates.
            imageView.visibility = View.VISIBLE
        }
    }
}
