package com.prirero.android.ui.videocall

import android.app.ActivityOptions
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.transition.AutoTransition
import androidx.transition.ChangeBounds
import androidx.transition.Slide
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.honda.hondaevents.R
import com.prirero.android.databinding.FragmentVideoCallBinding
import com.prirero.android.fragments.CoreFragment
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.App
import app.AppDependencies
import app.PageDotsDecoration as DotsIndicatorDecoration
import app.VideoCallManager
import common.DeviceInfo
import common.TranslationHelper
import common.ViewVisibility
import o.ActiveSpeakerAdapter
import o.CenterSnapHelper as PageSnapHelper
import o.PermissionUtils
import o.SessionViewModel as VideoCallViewModel
import o.VideoCallActivity
import o.VideoCallAdapter as VideoPageAdapter
import o.VideoCallItem
import o.VideoCallItem as VideoParticipant

class VideoCallFragment(
    private val videoCallCoordinator: VideoCallManager = AppDependencies.videoCallManager
) : CoreFragment(R.layout.fragment_video_call) {
    private var job: Job? = null
    private var recyclerViewJob: Job? = null
    private lateinit var token: String
    private lateinit var apiKey: String
    private lateinit var sessionId: String
    private val forceScroll = AtomicBoolean(true)
    private val viewModel: VideoCallViewModel by viewModels(factoryProducer = ::viewModelFactory)
    private var _binding: FragmentVideoCallBinding? = null
    private val binding get() = _binding!!

    private fun viewModelFactory(): ViewModelProvider.Factory {
        return VideoCallViewModel.Factory(
            token,
            apiKey,
            sessionId
        )
    }

    private lateinit var videoPageAdapter: VideoPageAdapter
    private var videoPageListOnScreen: Boolean = false
    private lateinit var activeSpeakerAdapter: ActiveSpeakerAdapter
    private var activeSpeakerOnScreen: Boolean = true
    private lateinit var adapter: ConcatAdapter
    private val snapHelper = PageSnapHelper()
    private val dotsDecorator = DotsIndicatorDecoration()
    private var audioSelected: Boolean = true
    private var videoSelected: Boolean = true
    private var supportPictureInPicture: Boolean = false
    private var orientation = AtomicInteger(Configuration.ORIENTATION_UNDEFINED)
    private val you = trHelper.translate("conversation_nav.details.you")

    private fun toggleCamera() {
        val publisher = videoCallCoordinator.publisherFlow.value
        publisher?.let {
            videoSelected = !it.publishVideo
            it.publishVideo = videoSelected
            binding.fabDisableCamera.isSelected = videoSelected
            videoCallCoordinator.listeners.forEach { listener -> listener.onVideoEnabledChanged(videoSelected) }
        }
    }

    private fun toggleMicrophone() {
        val publisher = videoCallCoordinator.publisherFlow.value
        publisher?.let {
            audioSelected = !it.publishAudio
            it.publishAudio = audioSelected
            binding.fabMute.isSelected = audioSelected
            videoCallCoordinator.setAudioEnabled(audioSelected)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hasToolbar = false
        supportPictureInPicture =
            activity?.packageManager?.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE) == true
        token = savedInstanceState?.getString(TOKEN_KEY) ?: arguments?.getString(TOKEN_KEY) ?: ""
        apiKey = savedInstanceState?.getString(API_KEY) ?: arguments?.getString(API_KEY) ?: ""
        sessionId = savedInstanceState?.getString("VideoCallActivity.SESSION_ID_KEY")
            ?: arguments?.getString("VideoCallActivity.SESSION_ID_KEY") ?: ""
        audioSelected = savedInstanceState?.getBoolean(AUDIO_SELECTED)
            ?: arguments?.getBoolean(START_WITH_AUDIO, true) ?: true
        videoSelected = savedInstanceState?.getBoolean(VIDEO_SELECTED)
            ?: arguments?.getBoolean(START_WITH_VIDEO, true) ?: true
        activeSpeakerOnScreen = savedInstanceState?.getBoolean(ACTIVE_SPEAKER_ON_SCREEN) ?: true
        videoPageListOnScreen = savedInstanceState?.getBoolean(VIDEO_PAGE_ON_SCREEN) ?: false
        orientation.set(activity?.requestedOrientation ?: 0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentVideoCallBinding.bind(view)
        setupViews()
        subscribe()
        subscribeToFilters()
        viewModel.connect()

        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                showHangUpDialog()
            }
        })
    }

    fun setupViews() {
        (binding.videoCallRecyclerView.layoutParams as? ConstraintLayout.LayoutParams)?.let { layoutParams ->
            binding.videoCallRecyclerView.apply {
                if (DeviceInfo.isTablet(requireContext())) {
                    setPadding(paddingLeft, (Resources.getSystem().displayMetrics.density * 24f).toInt(), paddingRight, paddingBottom)
                    layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    layoutParams.bottomToTop = ConstraintLayout.LayoutParams.UNSET
                } else {
                    setPadding(paddingLeft, (Resources.getSystem().displayMetrics.density * 72f).toInt(), paddingRight, paddingBottom)
                    layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                    layoutParams.bottomToTop = binding.bottomButtonsBarrier.id
                }
            }
        }

        binding.root.setOnClickListener { toggleControls() }
        binding.videoCallRecyclerView.setOnClickListener {
            toggleControls()
        }
        ViewVisibility.setVisible(binding.fabPip, supportPictureInPicture)
        binding.fabPip.setOnClickListener { enterPictureInPicture() }

        binding.fabDisableCamera.isSelected = videoSelected
        binding.fabDisableCamera.setOnClickListener {
            if (PermissionUtils.hasPermissions(*PermissionUtils.cameraAndAudioPermissions)) {
                toggleCamera()
            } else {
                cameraPermissionRequest.launch(PermissionUtils.cameraAndAudioPermissions)
            }
        }

        binding.fabSwitchCamera.setOnClickListener {
            videoCallCoordinator.publisherFlow.value?.cycleCamera()
        }

        binding.fabMute.isSelected = audioSelected
        binding.fabMute.setOnClickListener {
            if (PermissionUtils.hasPermissions(*PermissionUtils.internetAndAudioPermissions)) {
                toggleMicrophone()
            } else {
                microphonePermissionRequest.launch(PermissionUtils.internetAndAudioPermissions)
            }
        }
        binding.fabHangUp.setOnClickListener { showHangUpDialog() }
        binding.fabPaxList.setOnClickListener { showPaxList() }

        binding.videoCallRecyclerView.layoutManager = GridLayoutManager(requireContext(), 2, GridLayoutManager.HORIZONTAL, false)
        if (!::activeSpeakerAdapter.isInitialized) activeSpeakerAdapter = ActiveSpeakerAdapter(viewModel)
        activeSpeakerAdapter.apply {
            isAttached.set(activeSpeakerOnScreen)
        }

        if (!::videoPageAdapter.isInitialized) videoPageAdapter = VideoPageAdapter(viewModel)
        videoPageAdapter.apply {
            canBind.set(videoPageListOnScreen)
        }

        if (!::adapter.isInitialized) {
            adapter = ConcatAdapter(ConcatAdapter.Config.Builder()
                .setIsolateViewTypes(true)
                .setStableIdMode(ConcatAdapter.Config.StableIdMode.SHARED_STABLE_IDS)
                .build(), activeSpeakerAdapter, videoPageAdapter)
        }
        binding.videoCallRecyclerView.adapter = adapter
        snapHelper.attachToRecyclerView(binding.videoCallRecyclerView)
        binding.videoCallRecyclerView.addItemDecoration(dotsDecorator)
        binding.openEmbed.text = trHelper.translate("video_calls.embedded.button")

        ViewVisibility.setVisible(binding.openEmbed, videoCallCoordinator.isEmbedEnabled)

        if (videoCallCoordinator.isEmbedEnabled) {
            videoCallCoordinator.embedUrl.takeIf { !it.isNullOrEmpty() }?.let { url ->
                binding.openEmbed.setOnClickListener {
                    val context = requireContext()
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(
                        intent,
                        ActivityOptions.makeCustomAnimation(context, 2130772025, 2130772028).toBundle()
                    )
                    enterPictureInPicture()
                }
            }
        }

        (binding.containerPip.videoContainer.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
            matchConstraintPercentHeight = 1.0f
        }

        binding.containerPip.name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
        binding.containerPip.name.ellipsize = TextUtils.TruncateAt.END
    }

    private fun toggleControls() {
        if (activity?.isInPictureInPictureMode == true) return
        // A slide still running shows the buttons it hides: it ends first, so their visibility is the one last set.
        TransitionManager.endTransitions(binding.rootView)
        val fabsAreVisible = binding.fabHangUp.visibility == View.VISIBLE
        val fold = Slide(Gravity.TOP).addTarget(binding.fabPaxList)
            .addTarget(binding.fabSwitchCamera)
            .addTarget(binding.fabPip)
        val fold1 = Slide(Gravity.BOTTOM).addTarget(binding.fabHangUp)
            .addTarget(binding.fabMute)
            .addTarget(binding.fabDisableCamera)
        val transition = ChangeBounds().addTarget(binding.openEmbed)
        val transitionSet = TransitionSet()
            .addTransition(fold)
            .addTransition(fold1)
            .addTransition(transition)
            .setDuration(250L)
            .setOrdering(TransitionSet.ORDERING_TOGETHER)
        TransitionManager.beginDelayedTransition(binding.rootView, transitionSet)
        ViewVisibility.setVisible(binding.fabHangUp, !fabsAreVisible)
        ViewVisibility.setVisible(binding.fabMute, !fabsAreVisible)
        ViewVisibility.setVisibleOrInvisible(binding.fabDisableCamera, !fabsAreVisible)
        ViewVisibility.setVisibleOrInvisible(binding.fabPaxList, !fabsAreVisible)
        ViewVisibility.setVisibleOrInvisible(binding.fabSwitchCamera, !fabsAreVisible)
        ViewVisibility.setVisibleOrInvisible(binding.fabPip, !fabsAreVisible && supportPictureInPicture)
    }

    private fun showHangUpDialog() {
        findNavController().navigate(R.id.to_dialog_hang_up)
    }

    internal fun showUnmuteDialog() {
        findNavController().navigate(R.id.to_dialog_unmute)
    }

    private fun showPaxList() {
        findNavController().navigate(R.id.to_dialog_pax_list)
    }

    private fun enterPictureInPicture() {
        (activity as? VideoCallActivity)?.enterPictureInPicture()
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode)
        hideOrShowUI(isInPictureInPictureMode)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        (activity?.isInPictureInPictureMode == true).takeIf { !it }?.let {
            lateBindAdapter()
        }
    }

    private fun hideOrShowUI(isInPictureInPictureMode: Boolean) {
        val fade = AutoTransition().addTarget(binding.containerPip.root)
        TransitionManager.beginDelayedTransition(binding.rootView, fade)
        val isVisible = !isInPictureInPictureMode
        ViewVisibility.setVisible(binding.fabHangUp, isVisible)
        ViewVisibility.setVisible(binding.fabMute, isVisible)
        ViewVisibility.setVisible(binding.fabDisableCamera, isVisible)
        ViewVisibility.setVisible(binding.fabPaxList, isVisible)
        ViewVisibility.setVisible(binding.fabSwitchCamera, isVisible)
        ViewVisibility.setVisible(binding.fabPip, !isInPictureInPictureMode && supportPictureInPicture)
        ViewVisibility.setVisible(binding.openEmbed, !isInPictureInPictureMode && videoCallCoordinator.isEmbedEnabled)
        ViewVisibility.setVisible(binding.containerPip.root, isInPictureInPictureMode)
        if (isInPictureInPictureMode) {
            // A pages' return still pending (a turn just before) would bind them again, taking the speaker's video from the window.
            recyclerViewJob?.cancel()
            binding.videoCallRecyclerView.adapter = null
            updatePipView()
        } else {
            job?.cancel()
            lateBindAdapter()
        }
    }

    private fun lateBindAdapter() {
        recyclerViewJob?.cancel()
        recyclerViewJob = viewLifecycleOwner.lifecycleScope.launch {
            delay(300)
            binding.videoCallRecyclerView.adapter = adapter
            activeSpeakerAdapter.isAttached.set(true)
            viewModel.liveTrackers.value?.let { showSubscribers(it) }
        }
    }

    // Refreshes the picture-in-picture view every three seconds while in PiP mode.
    private fun updatePipView() {
        job?.cancel()
        job = viewLifecycleOwner.lifecycleScope.launch {
            val subscribers = viewModel.liveTrackers.value ?: emptyList()
            // Prefer a screen share, then an active speaker, then any remote participant.
            val tracker = subscribers.firstOrNull { it.isScreenShare }
                ?: subscribers.firstOrNull {
                    !it.isScreenShare && it.isSpeaking
                }
                ?: subscribers.firstOrNull { it.hasSubscriber }
                ?: subscribers.firstOrNull()
            tracker?.let { bindPipView(it) }
            delay(3000)
            updatePipView()
        }
    }

    private fun bindPipView(tracker: VideoParticipant) {
        with(binding.containerPip) {
            VideoCallItem.resetZOrder(tracker, videoContainer)
            name.text = if (tracker.hasSubscriber) {
                tracker.userName
            } else {
                you
            }
            shortName.text = tracker.nameKey
            videoStreamChanged(shortName, tracker.isVideoOn)
            audioStreamChanged(name, tracker.isAudioOn)
        }
    }

    private fun videoStreamChanged(view: View, enabled: Boolean) {
        ViewVisibility.setVisibleOrInvisible(view, !enabled)
    }

    private fun audioStreamChanged(view: TextView, enabled: Boolean) {
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(
            if (enabled) {
                0
            } else {
                R.drawable.ic_mic_off_mini
            },
            0,
            0,
            0
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        forceScroll.set(true)
        snapHelper.attachToRecyclerView(null)
        binding.apply {
            videoCallRecyclerView.removeItemDecoration(dotsDecorator)
            videoCallRecyclerView.adapter = null
            root.setOnClickListener(null)
            fabDisableCamera.setOnClickListener(null)
            fabSwitchCamera.setOnClickListener(null)
            fabMute.setOnClickListener(null)
            fabHangUp.setOnClickListener(null)
            fabPaxList.setOnClickListener(null)
            fabPip.setOnClickListener(null)
            openEmbed.setOnClickListener(null)
        }
        _binding = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(TOKEN_KEY, token)
        outState.putString(API_KEY, apiKey)
        outState.putString("VideoCallActivity.SESSION_ID_KEY", sessionId)
        outState.putBoolean(AUDIO_SELECTED, audioSelected)
        outState.putBoolean(VIDEO_SELECTED, videoSelected)
        outState.putBoolean(ACTIVE_SPEAKER_ON_SCREEN, activeSpeakerAdapter.isAttached.get())
        outState.putBoolean(VIDEO_PAGE_ON_SCREEN, videoPageAdapter.canBind.get())
    }

    private fun subscribeToFilters() {
        findNavController().getBackStackEntry(R.id.fragment_video_call).let { navBackStackEntry ->
            navBackStackEntry.savedStateHandle?.getLiveData<DialogResult>("UNMUTE_ACTION")?.let { liveData ->
                liveData.observe(viewLifecycleOwner) { result ->
                    if (result.handled) return@observe
                    navBackStackEntry.savedStateHandle.set("UNMUTE_ACTION", DialogResult.markHandled(result))
                    if (PermissionUtils.hasPermissions(*PermissionUtils.internetAndAudioPermissions)) {
                        showUnmuted()
                    } else {
                        microphonePermissionRequest.launch(PermissionUtils.internetAndAudioPermissions)
                    }
                }
            }
        }
    }

    fun subscribe() {
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.flow.collect(VideoCallFragmentSubscriber(this@VideoCallFragment))
        }
        viewModel.liveTrackers.observe(viewLifecycleOwner) { subscribers -> showSubscribers(subscribers) }

        viewModel.logger.observe(viewLifecycleOwner) { _: Void? -> toggleControls() }
    }

    private fun showSubscribers(subscribers: List<VideoParticipant>) {
        videoCallCoordinator.publisherFlow.value?.publishVideo = videoSelected
        videoCallCoordinator.publisherFlow.value?.publishAudio = audioSelected
        val videoOnCount = subscribers.count { it.hasSubscriber && !it.isScreenShare }
        // The page list is filled with any remote participant when embedded content is on, else only with more than one.
        if (videoCallCoordinator.isEmbedEnabled) {
            if (videoOnCount == 0) {
                videoPageAdapter.submitList(emptyList()) {
                    activeSpeakerAdapter.updateSpeakers(subscribers)
                }
            } else {
                videoPageAdapter.submitList(subscribers) {
                    activeSpeakerAdapter.updateSpeakers(subscribers)
                }
            }
        } else {
            if (videoOnCount <= 1) {
                videoPageAdapter.submitList(emptyList()) {
                    activeSpeakerAdapter.updateSpeakers(subscribers)
                }
            } else {
                videoPageAdapter.submitList(subscribers) {
                    activeSpeakerAdapter.updateSpeakers(subscribers)
                    if (forceScroll.getAndSet(false)) {
                        binding.videoCallRecyclerView.smoothScrollBy(binding.videoCallRecyclerView.width, 0)
                    }
                }
            }
        }
    }

    private fun showUnmuted() {
        videoCallCoordinator.publisherFlow.value?.let {
            it.publishAudio = true
            audioSelected = true
            binding.fabMute.isSelected = audioSelected
            videoCallCoordinator.setAudioEnabled(audioSelected)
        }
    }

    private val cameraPermissionRequest = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        if (it.all { entry -> entry.value }) {
            toggleCamera()
        } else {
            Toast.makeText(
                requireActivity(),
                TranslationHelper.getInstance().translate("general.camera_no_access.error_message"),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    private val microphonePermissionRequest = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        if (it.all { entry -> entry.value }) {
            toggleMicrophone()
        } else {
            Toast.makeText(
                requireActivity(),
                TranslationHelper.getInstance().translate("general.microphone_no_access.error_message"),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    internal fun showKickedOut() {
        Toast.makeText(App.appContext(), trHelper.translate("video_calls.moderator_removed_you"), Toast.LENGTH_LONG)
            .show()
        (activity as? VideoCallActivity)?.closeCall()
    }

    internal fun showMuted() {
        videoCallCoordinator.publisherFlow.value?.let {
            it.publishAudio = false
            audioSelected = false
            binding.fabMute.isSelected = audioSelected
            videoCallCoordinator.setAudioEnabled(audioSelected)
        }
    }

    companion object {
        const val TOKEN_KEY = "VideoCallFragment.TOKEN_KEY"
        const val API_KEY = "VideoCallFragment.API_KEY"
        const val START_WITH_AUDIO = "VideoCallFragment.START_WITH_AUDIO"
        const val START_WITH_VIDEO = "VideoCallFragment.START_WITH_VIDEO"
        private const val AUDIO_SELECTED = "VideoCallFragment.AUDIO_SELECTED"
        private const val VIDEO_SELECTED = "VideoCallFragment.VIDEO_SELECTED"
        private const val ACTIVE_SPEAKER_ON_SCREEN = "VideoCallFragment.ACTIVE_SPEAKER_ON_SCREEN"
        private const val VIDEO_PAGE_ON_SCREEN = "VideoCallFragment.VIDEO_PAX_ON_SCREEN"

        @JvmStatic
        fun videoCallArgs(
            token: String,
            apiKey: String,
            sessionId: String
        ) = Bundle().apply {
            putString(TOKEN_KEY, token)
            putString(API_KEY, apiKey)
            putString("VideoCallActivity.SESSION_ID_KEY", sessionId)
            putBoolean("fullscreen", true)
        }
    }
}
