/*
 * Confirmation dialog for leaving a video call. Its texts come from translation keys. Confirming
 * ends the call session and closes the activity's task, while staying just dismisses the dialog.
 * The binding is valid only from onViewCreated until onDestroyView, and reading it outside that
 * window throws.
 */
package com.prirero.android.ui.videocall

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.AppDependencies
import com.honda.hondaevents.R
import com.prirero.android.databinding.DialogVideoCallHangUpBinding
import common.TranslationHelper
import o.VideoCallActivity

class HangUpDialogFragment : DialogFragment(R.layout.dialog_video_call_hang_up) {

    private var _binding: DialogVideoCallHangUpBinding? = null
    private val binding get() = _binding!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = DialogVideoCallHangUpBinding.bind(view)

        with(TranslationHelper.getInstance()) {
            binding.title.text = get("video_calls.dismiss.title")
            binding.subtitle.text = get("video_calls.dismiss.message")
            binding.hangUp.text = get("video_calls.dismiss.confirm_action")
            binding.stay.text = get("video_calls.dismiss.cancel_action")
        }

        // If the host activity is not a VideoCallActivity, the click does nothing and the dialog
        // stays open.
        binding.hangUp.setOnClickListener {
            (activity as? VideoCallActivity)?.let {
                // The session is closed (hangUpBlock) before the task is removed.
                AppDependencies.videoCallManager.hangUpBlock()
                it.finishAndRemoveTask()
            }
        }

        binding.stay.setOnClickListener {
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        // The dialog is three quarters of the screen width, so a screen 1080 px wide gives 810.
        // The layout is set in onStart because the dialog's window exists by then.
        val width = (requireContext().resources.displayMetrics.widthPixels * 0.75).toInt()
        dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is still non-null here, so the listeners are detached before the reference
        // is dropped.
        binding.hangUp.setOnClickListener(null)
        binding.stay.setOnClickListener(null)
        _binding = null
    }
}
