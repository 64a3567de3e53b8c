/*
 * Shows a fixed-size clap reaction view inside Compose and ties its listeners and sender to the
 * host lifecycle. ClappingBox picks a bottom padding from the state and places ClappingComposeView
 * at the bottom end. ClappingComposeView creates the Android view once, keeps it in a remembered
 * reference and registers a lifecycle observer. On resume the observer clears earlier hookups and
 * then starts the periodic sender plus either a signaling subscription or a metadata listener,
 * chosen by the view's isVisible flag. On stop, or when the effect is disposed, it removes these
 * and sends pending claps.
 */
package o

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver as LifecycleObserverRef
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.AppDependencies
import common.Logger as AppLog
import androidx.work.impl.WorkDatabase
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import androidx.compose.ui.Modifier as CardModifier

class ClapsComposables(@JvmField val workDatabase: WorkDatabase) {
    /**
     * Kept in the companion with JvmStatic so they can be called without an instance of the class.
     */
    companion object {
        @Composable
        @JvmStatic
        fun ClappingBox(
            modifier: CardModifier = CardModifier,
            state: ClapsState,
            liveStreamId: String,
            isVisible: Boolean,
        ) {
            // The large flag is checked first, so with both flags true the bottom padding is
            // 72.dp, and with neither it falls back to 12.dp.
            val boxPadding = when {
                state.largePaddingState.value -> 72.dp
                state.mediumPaddingState.value -> 52.dp
                else -> 12.dp
            }
            Box(
                // Mask 3 leaves start and top at their defaults.
                modifier = modifier.padding(end = 8.dp, bottom = boxPadding),
                contentAlignment = Alignment.TopStart
            ) {
                // ClappingBox reads the lifecycle owner from the composition, so the box gets
                // lifecycle hookups; a caller of ClappingComposeView that passes null gets only
                // the view with no listeners or sender.
                ClappingComposeView(
                    Modifier.align(Alignment.BottomEnd),
                    liveStreamId,
                    isVisible,
                    LocalLifecycleOwner.current,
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
            // Remembered holder that lets the lifecycle observer reach the view the factory
            // creates later; its element stays null until the factory has run, which is why each
            // event handler checks it first.
            val ref = remember { Ref.ObjectRef<ClapReactionsView>() }
            // The factory runs once per view, so reactionId and isVisible are set only at creation
            // and later parameter changes do not reach an existing view; ClipChildrenDisabler is
            // passed as the update block, so it runs once the view has a parent and again on
            // recomposition.
            AndroidView(
                { context: Context ->
                    ClapReactionsView(context).apply {
                        this.reactionId = liveStreamId
                        this.isVisible = isVisible
                        ref.element = this
                    }
                },
                modifier.width(120.dp).height(200.dp),
                ClipChildrenDisabler,
            )
            if (lifecycleOwner != null) {
                // Keyed by the owner: a new owner disposes the old observer, with its stop
                // teardown, and registers a fresh one.
                DisposableEffect(lifecycleOwner) {
                    val observerRef = ref
                    val observer = LifecycleObserverRef { _, event ->
                        val clappingComposeViewModel: ClapReactionsView?
                        when (event) {
                            Lifecycle.Event.ON_RESUME -> {
                                clappingComposeViewModel = observerRef.element
                                if (clappingComposeViewModel != null) {
                                    // Drop a subscription left from an earlier resume
                                    if (clappingComposeViewModel.signalListener != null) {
                                        Signaling.unsubscribe(
                                            clappingComposeViewModel.signalListener!!
                                        )
                                    }
                                    // and the player listener and sender of a resume that no stop undid (paused alone: a question, a chooser)
                                    if (clappingComposeViewModel.metadataListener != null) {
                                        NdkCrashLogRepository.requireWriter().listeners.remove(clappingComposeViewModel.metadataListener)
                                    }
                                    clappingComposeViewModel.syncJob?.cancel()

                                    val liveStreamId = clappingComposeViewModel.reactionId
                                    // A missing id skips all new hookups and only logs, after the
                                    // old ones were already removed above.
                                    if (liveStreamId != null) {
                                        // With isVisible false the view starts loading its count
                                        // on the app scope without waiting and subscribes to
                                        // signaling; with it true it adds a metadata listener to
                                        // the writer instead. The periodic sender starts in both
                                        // cases.
                                        if (!clappingComposeViewModel.isVisible) {
                                            AppDependencies.scope.launch { clappingComposeViewModel.loadClapCount() }
                                        }

                                        with(ClapReactionsView) { clappingComposeViewModel.startPeriodicSender() }

                                        if (!clappingComposeViewModel.isVisible) {
                                            // For the id abc the two strings are
                                            // cv_interactions_abc and liveStream/abc/interactions.
                                            val format = String.format("cv_interactions_%s", *arrayOf(liveStreamId))
                                            val format2 = String.format("liveStream/%s/interactions", *arrayOf(liveStreamId))
                                            clappingComposeViewModel.signalListener = SignalListener(clappingComposeViewModel, format, format2)
                                            Signaling.subscribe(
                                                clappingComposeViewModel.signalListener!!
                                            )
                                        }

                                        if (clappingComposeViewModel.isVisible) {
                                            clappingComposeViewModel.metadataListener = MetadataListener(clappingComposeViewModel)
                                            NdkCrashLogRepository.requireWriter().listeners.add(
                                                clappingComposeViewModel.metadataListener!!
                                            )
                                        }
                                    } else {
                                        AppLog.log("No live stream id set")
                                    }
                                }
                            }
                            Lifecycle.Event.ON_STOP -> {
                                clappingComposeViewModel = observerRef.element
                                if (clappingComposeViewModel != null) {
                                    if (clappingComposeViewModel.signalListener != null) {
                                        Signaling.unsubscribe(
                                            clappingComposeViewModel.signalListener!!
                                        )
                                    }
                                    if (clappingComposeViewModel.metadataListener != null) {
                                        NdkCrashLogRepository.requireWriter().listeners.remove(clappingComposeViewModel.metadataListener)
                                    }
                                    clappingComposeViewModel.syncJob?.cancel()
                                    // Cleared so a later stop finds no job; the pending claps are
                                    // then sent on the app scope, which is not tied to this
                                    // composable, so the send is not cancelled when the effect is
                                    // disposed.
                                    clappingComposeViewModel.syncJob = null

                                    // The throttle's pending reset stays: it gives the button back when the minute is over.

                                    AppDependencies.scope.launch { with(ClapReactionsView) { clappingComposeViewModel.sendPendingClaps() } }
                                }
                            }
                            else -> {}
                        }
                    }
                    // The returned disposable removes this same observer when the effect leaves
                    // composition or its key changes, and undoes what ON_RESUME set up as ON_STOP does.
                    lifecycleOwner.lifecycle.addObserver(observer)
                    onDispose { lifecycleOwner.lifecycle.removeObserver(observer); observer.onStateChanged(lifecycleOwner, Lifecycle.Event.ON_STOP) }
                }
            }
        }
    }
}
