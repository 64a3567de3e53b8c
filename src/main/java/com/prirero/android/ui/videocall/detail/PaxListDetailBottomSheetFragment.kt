/*
 * Shows the video call's participant list in a bottom sheet, filling a RecyclerView from the view
 * model's participants LiveData through a list adapter drawn with custom dividers. The view
 * binding exists only between onCreateView and onDestroyView, while the adapter is kept on the
 * fragment and reused when the view is rebuilt. Any loadingState emission closes the sheet and
 * asks the activity to enter picture-in-picture.
 */
package com.prirero.android.ui.videocall.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.honda.hondaevents.R
import androidx.core.content.ContextCompat as DrawableLoader
import app.AppDependencies
import app.VideoCallManager
import app.VideoCallParticipantsAdapter as PaxListAdapter
import com.prirero.android.databinding.DialogVideoCallPaxListBinding
import common.TranslationHelper
import o.ParticipantActions as PaxListViewModel
import o.VideoCallActivity

class PaxListDetailBottomSheetFragment(private val coordinator: VideoCallManager = AppDependencies.videoCallManager) : BottomSheetDialogFragment() {

    private var _binding: DialogVideoCallPaxListBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, since _binding is null then.
     */
    private val binding: DialogVideoCallPaxListBinding get() = _binding!!

    private val viewModel: PaxListViewModel by viewModels()
    private lateinit var adapter: PaxListAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = DialogVideoCallPaxListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter field outlives the view, so a rebuilt view gets the same adapter instead of
        // a new one.
        if (!::adapter.isInitialized) {
            adapter = PaxListAdapter(viewModel)
        }
        binding.list.adapter = adapter

        // Adds the divider only when the list has none, so dividers never stack; if the drawable
        // fails to load, the default divider is kept.
        if (binding.list.itemDecorationCount == 0) {
            val itemDecorator = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
            DrawableLoader.getDrawable(requireContext(), R.drawable.divider_line_pax_list)?.let {
                itemDecorator.setDrawable(it)
            }
            binding.list.addItemDecoration(itemDecorator)
        }

        binding.title.text = TranslationHelper.getInstance().get("video_calls.labels.participants")
        binding.close.setOnClickListener { findNavController().navigateUp() }

        // submitList gets no commit callback here.
        viewModel.participants.observe(viewLifecycleOwner) {
            adapter.submitList(it, null)
        }
        // The emitted value is ignored: every emission dismisses first, then requests
        // picture-in-picture.
        viewModel.loadingState.observe(viewLifecycleOwner) {
            dismiss()
            enterPictureInPicture()
        }
    }

    /**
     * Does nothing when the hosting activity is not the video call's.
     */
    private fun enterPictureInPicture() {
        (activity as? VideoCallActivity)?.enterPictureInPicture()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs before _binding is cleared, because the binding getter throws once it is null.
        binding.close.setOnClickListener(null)
        _binding = null
    }
}
