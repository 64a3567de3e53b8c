package o

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.lifecycle.Lifecycle
import androidx.work.impl.WorkDatabase
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ClapsComposables(@JvmField val workDatabase: WorkDatabase) {
    companion object {
        @Composable
        @JvmStatic
        fun ClappingBox(
            modifier: CardModifier = CardModifier,
            state: ClapsState,
            liveStreamId: String,
            isVisible: Boolean,
        ) {
            // The large padding is checked first, so it wins when both flags are set; with neither
            // set the box keeps 12dp.
            val boxPadding = when {
                state.largePaddingState.value -> DpConverter.dp(72.0f)
                state.mediumPaddingState.value -> DpConverter.dp(52.0f)
                else -> DpConverter.dp(12.0f)
            }
            Box(
                // Mask 3 leaves start and top at their defaults.
                modifier = DpPaddingHelper.padding(modifier, 0.0f, 0.0f, DpConverter.dp(8.0f), boxPadding, 3),
                contentAlignment = Alignment.topStart()
            ) {
                ClappingComposeView(
                    CardModifier.align(Alignment.bottomEnd()),
                    liveStreamId,
                    isVisible,
                    LifecycleLocals.localLifecycleOwner().current,
                )
            }
        }

        @Composable
        @JvmStatic
        fun ClappingComposeView(
            modifier: CardModifier,
            liveStreamId: String,
            isVisible: Boolean,
            lifecycleOwner: LifecycleOwner? = null,
        ) {
            // Holds the view built by the factory so the lifecycle observer can reach it; it stays
            // null until the factory has run.
            val ref = Ref.ObjectRef<ClappingView>()
            ViewInterop.hostView(
                { context: Context ->
                    ClappingView(context).apply {
                        // These are set only when the view is created, so a later change to these
                        // parameters does not reach an existing view.
                        this.liveStreamId = liveStreamId
                        this.isVisible = isVisible
                        ref.element = this
                    }
                },
                SizeConverter.height(SizeConverter.width(modifier, DpConverter.dp(120.0f)), DpConverter.dp(200.0f)),
                ClipChildrenDisabler,
            )
            // Without an owner nothing is subscribed, launched or registered for this view.
            if (lifecycleOwner != null) {
                // Keyed on the owner, so a new owner disposes the old observer and registers a
                // fresh one.
                Effects.disposableEffect(lifecycleOwner) {
                    val observerRef = ref
                    val observer = LifecycleObserverRef { _, event ->
                        val clappingComposeViewModel: ClappingView?
                        when (event) {
                            Lifecycle.Event.ON_RESUME -> {
                                clappingComposeViewModel = observerRef.element
                                if (clappingComposeViewModel != null) {
                                    // Drop a subscription left from an earlier resume
                                    if (clappingComposeViewModel.channelListener != null) {
                                        AppServices.channelSubscriptions().unsubscribe(
                                            clappingComposeViewModel.channelListener!!
                                        )
                                    }

                                    val liveStreamId = clappingComposeViewModel.liveStreamId
                                    if (liveStreamId != null) {
                                        // The resume task and the channel subscription apply only
                                        // to a hidden view; a visible view gets the callback below
                                        // instead.
                                        if (!clappingComposeViewModel.isVisible) {
                                            AppServices.scope.launch(
                                                block = ClappingViewResumeTask(clappingComposeViewModel, null)
                                                    as suspend CoroutineScope.() -> Unit
                                            )
                                        }

                                        // Launched in both cases and kept so that ON_STOP can
                                        // cancel it.
                                        clappingComposeViewModel.runningJob = AppServices.scope.launch(
                                            block = ClappingViewRunningTask(clappingComposeViewModel, null)
                                                as suspend CoroutineScope.() -> Unit
                                        )

                                        if (!clappingComposeViewModel.isVisible) {
                                            // For liveStreamId "abc" these give
                                            // "cv_interactions_abc" and
                                            // "liveStream/abc/interactions".
                                            val format = String.format("cv_interactions_%s", *arrayOf(liveStreamId))
                                            val format2 = String.format("liveStream/%s/interactions", *arrayOf(liveStreamId))
                                            clappingComposeViewModel.channelListener = ClappingViewChannelListener(clappingComposeViewModel, format, format2)
                                            AppServices.channelSubscriptions().subscribe(
                                                clappingComposeViewModel.channelListener!!
                                            )
                                        }

                                        if (clappingComposeViewModel.isVisible) {
                                            clappingComposeViewModel.callbackListener = ClappingViewCallback(clappingComposeViewModel)
                                            CallbackRegistries.registry().listeners.add(
                                                clappingComposeViewModel.callbackListener!!
                                            )
                                        }
                                    } else {
                                        // Without an id nothing is launched, subscribed or
                                        // registered.
                                        AppLog.log("No live stream id set")
                                    }
                                }
                            }
                            // Undoes what ON_RESUME set up, then starts the stop task.
                            Lifecycle.Event.ON_STOP -> {
                                clappingComposeViewModel = observerRef.element
                                if (clappingComposeViewModel != null) {
                                    if (clappingComposeViewModel.channelListener != null) {
                                        AppServices.channelSubscriptions().unsubscribe(
                                            clappingComposeViewModel.channelListener!!
                                        )
                                    }
                                    if (clappingComposeViewModel.callbackListener != null) {
                                        CallbackRegistries.registry().listeners.remove(clappingComposeViewModel.callbackListener)
                                    }
                                    clappingComposeViewModel.runningJob?.cancel()
                                    clappingComposeViewModel.runningJob = null

                                    // A null token removes every pending callback and message on
                                    // this handler.
                                    clappingComposeViewModel.handler?.removeCallbacksAndMessages(null)
                                    clappingComposeViewModel.handler = null

                                    AppServices.scope.launch(
                                        block = ClappingViewStopTask(clappingComposeViewModel, null)
                                            as suspend CoroutineScope.() -> Unit
                                    )
                                }
                            }
                            else -> {}
                        }
                    }
                    // The returned disposable removes this same observer when the effect leaves
                    // composition or its key changes.
                    lifecycleOwner.getLifecycle().addObserver(observer as LifecycleObserverTarget)
                    ObserverDisposable(lifecycleOwner, observer)
                }
            }
        }
    }
}
