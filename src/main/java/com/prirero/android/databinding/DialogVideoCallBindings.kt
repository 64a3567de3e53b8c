package com.prirero.android.databinding

import android.view.View
import android.widget.Button
import android.widget.TextView
import com.honda.hondaevents.R
import o.ViewFinder

internal fun <T : View> View.required(id: Int): T = ViewFinder.findChildView<T>(this, id)
    ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

/** The views of dialog_video_call_full (VideoCallFullDialogFragment). */
class DialogVideoCallFullBinding private constructor(
    val root: View, val title: TextView, val subtitle: TextView, val leave: Button
) {
    companion object {
        @JvmStatic
        fun bind(view: View) = DialogVideoCallFullBinding(view, view.required(R.id.title), view.required(R.id.subtitle),
            view.required(R.id.leave))
    }
}

/** The views of dialog_video_call_hang_up (HangUpDialogFragment). */
class DialogVideoCallHangUpBinding private constructor(
    val root: View, val title: TextView, val subtitle: TextView, val hangUp: Button, val stay: Button
) {
    companion object {
        @JvmStatic
        fun bind(view: View) = DialogVideoCallHangUpBinding(view, view.required(R.id.title), view.required(R.id.subtitle),
            view.required(R.id.hang_up), view.required(R.id.stay))
    }
}

/** The views of dialog_video_call_unmute (UnmuteDialogFragment). */
class DialogVideoCallUnmuteBinding private constructor(
    val root: View, val title: TextView, val subtitle: TextView, val unmute: Button, val cancel: Button
) {
    companion object {
        @JvmStatic
        fun bind(view: View) = DialogVideoCallUnmuteBinding(view, view.required(R.id.title), view.required(R.id.subtitle),
            view.required(R.id.unmute), view.required(R.id.cancel))
    }
}

/** The views of dialog_video_call_pax_list (PaxListDetailBottomSheetFragment). */
class DialogVideoCallPaxListBinding private constructor(
    val root: View, val title: TextView, val close: View, val list: androidx.recyclerview.widget.RecyclerView
) {
    companion object {
        @JvmStatic
        fun bind(view: View) = DialogVideoCallPaxListBinding(view, view.required(R.id.title), view.required(R.id.close),
            view.required(R.id.list))

        @JvmStatic
        fun inflate(inflater: android.view.LayoutInflater, parent: android.view.ViewGroup?, attachToParent: Boolean) =
            bind(inflater.inflate(R.layout.dialog_video_call_pax_list, parent, attachToParent))
    }
}
