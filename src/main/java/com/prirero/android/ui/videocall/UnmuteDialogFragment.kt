/*
 * Dialog that prompts the user to unmute during a video call. Confirming writes a new result into
 * the saved state of the video call destination's back stack entry, and both buttons close the
 * dialog. The binding exists only between onViewCreated and onDestroyView.
 */
package com.prirero.android.ui.videocall

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import com.honda.hondaevents.R
import com.prirero.android.databinding.DialogVideoCallUnmuteBinding
import common.TranslationHelper

class UnmuteDialogFragment : DialogFragment(R.layout.dialog_video_call_unmute) {

    private var _binding: DialogVideoCallUnmuteBinding? = null
    private val binding get() = _binding!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = DialogVideoCallUnmuteBinding.bind(view)

        with(TranslationHelper.getInstance()) {
            binding.title.text = get("video_calls.unmute_modal.title")
            binding.subtitle.text = get("video_calls.unmute_modal.hint")
            binding.unmute.text = get("video_calls.unmute")
            binding.cancel.text = get("video_calls.dismiss.cancel_action")
        }

        binding.unmute.setOnClickListener {
            // The result is stored under UNMUTE_ACTION of the call screen's entry (under this dialog, or under another dialog open
            // beneath it), which observes it, and the dialog dismisses either way.
            NavHostFragment.findNavController(this).getBackStackEntry(R.id.fragment_video_call).savedStateHandle.let {
                // Each tap stores a newly built DialogResult with its own UUID, so it never equals
                // a result stored earlier.
                it.set("UNMUTE_ACTION", DialogResult())
            }
            dismiss()
        }

        binding.cancel.setOnClickListener {
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        // The dialog is sized to 75% of the screen width, with its height wrapping the content.
        // This is applied once the dialog window exists.
        val width = (requireContext().resources.displayMetrics.widthPixels * 0.75).toInt()
        dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The listeners are cleared while the binding is still non-null. After that the binding
        // reference is released.
        binding.unmute.setOnClickListener(null)
        binding.cancel.setOnClickListener(null)
        _binding = null
    }
}
