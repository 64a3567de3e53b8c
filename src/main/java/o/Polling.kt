package o

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.Deferred

class Polling(private val pendingDeferred: Deferred<completeWakefulIntent>) :
    `PaddingKt$padding$$inlined$debugInspectorInfo$1` {

    companion object {

        @JvmStatic
        @Composable
        fun AnimatedPollInformationCard(
            modifier: `CoreTextFieldKt$CoreTextField$2`,
            state: PollCardState,
            info: PollInfo?,
            payload: PollChangePayload,
            answerIndex: Int,
            scope: RumApplicationScope
        ) {
            // The scope belongs to this composition and is passed to the second callback, so
            // coroutines launched there are cancelled when the card leaves composition.
            val coroutineScope = rememberCoroutineScope()
            // The card is shown only while expanded and when the info carries a label.
            val showAdditionalInfoCard =
                (state.expanded as `WrapContentModifier$measure$1`).IconCompatParcelizer() as Boolean &&
                    !info?.label.isNullOrEmpty()
            LifecycleCamera.IconCompatParcelizer(
                scope,
                showAdditionalInfoCard,
                modifier,
                getCameraUseCaseAdapter.read(`onResourceSent$1`.read),
                getCameraUseCaseAdapter.IconCompatParcelizer(null, 3)
            ) {
                val cardModifier = `VectorConvertersKt$IntOffsetToVector$2`.write(
                    `VectorConvertersKt$DpOffsetToVector$1`.IconCompatParcelizer(
                        `CoreTextFieldKt$CoreTextField$2`.AudioAttributesImplApi26Parcelizer,
                        `DrawModifierKt$drawBehind$$inlined$debugInspectorInfo$1`.write(16.0f)
                    )
                )
                val highlighted =
                    (state.highlighted as `WrapContentModifier$measure$1`).IconCompatParcelizer() as Boolean
                // A null info yields a disabled card with empty text.
                val isEnabled = info?.isEnabled ?: false
                val text = info?.text ?: ""
                // Keyed on state, so the same click callback is reused across recompositions and a
                // new one is made only when state changes.
                val onCardClick = remember(state) { `onResourceSent$2$1$1`(state) }
                // Unlike onCardClick, the second callback is built anew on every recomposition.
                PollInfoCardContent(
                    cardModifier,
                    highlighted,
                    isEnabled,
                    text,
                    onCardClick,
                    `onResourceSent$2$2`(state, coroutineScope, payload, answerIndex)
                )
            }
        }
    }
}
