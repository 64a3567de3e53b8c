package o

import android.graphics.Matrix
import android.net.Uri
import android.view.View
import com.honda.hondaevents.R
import com.prirero.android.domain.model.livestream.LiveStream
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

/**
 * Each method reads or writes the View passed in; only the reflection lookups in the companion are
 * shared across instances.
 */
open class StudioScreen {
    open fun clearSavedAlpha(view: View) {
        // Only a view whose visibility is 0 (VISIBLE) has its saved alpha dropped; other views
        // keep it.
        if (view.visibility == 0) {
            view.setTag(R.id.save_non_transition_alpha, null)
        }
    }

    open fun getTransitionAlpha(view: View): Float {
        // With saved 0.6 and current alpha 0.3, this returns 0.5.
        val f = view.getTag(R.id.save_non_transition_alpha) as Float?
        return if (f != null) view.alpha / f else view.alpha
    }

    open fun saveNonTransitionAlpha(view: View) {
        // Only the first call stores the alpha, so later calls cannot overwrite the saved value
        // with a transition-scaled one.
        if (view.getTag(R.id.save_non_transition_alpha) == null) {
            view.setTag(R.id.save_non_transition_alpha, view.alpha)
        }
    }

    open fun setFrame(view: View, i: Int, i2: Int, i3: Int, i4: Int) {
        // The method is looked up once; if it is absent, this call does nothing.
        ensureFrameMethod()
        val frameMethod2 = frameMethod
        if (frameMethod2 != null) {
            try {
                frameMethod2.invoke(view, i, i2, i3, i4)
            } catch (e: IllegalAccessException) {
            } catch (e2: InvocationTargetException) {
                // Only a failure thrown inside setFrame is rethrown, unwrapped to its cause; an
                // access failure is ignored.
                throw RuntimeException(e2.cause)
            }
        }
    }

    open fun setTransitionAlpha(view: View, f: Float) {
        val f2 = view.getTag(R.id.save_non_transition_alpha) as Float?
        if (f2 != null) {
            // With saved 0.6 and f 0.5, the view's alpha becomes 0.3.
            view.alpha = f2 * f
        } else {
            view.alpha = f
        }
    }

    // Replaces the visibility bits (0xc) of mViewFlags with the given value.
    open fun setViewFlagsBits(view: View, i: Int) {
        // The field is looked up once; if it is absent, every later call does nothing.
        if (!viewFlagsChecked) {
            try {
                viewFlagsField = View::class.java.getDeclaredField("mViewFlags").also { field ->
                    field.isAccessible = true
                }
            } catch (e: NoSuchFieldException) {
            }
            viewFlagsChecked = true
        }
        val field = viewFlagsField
        if (field != null) {
            try {
                // i is ORed in unmasked, so any bits it has outside 0xc are also set; flags 0x1004
                // with i 0x8 give 0x1008.
                field.setInt(view, i or (field.getInt(view) and 0xc.inv()))
            } catch (e2: IllegalAccessException) {
            }
        }
    }

    open fun transformMatrixFromRoot(view: View, matrix: Matrix) {
        val parent = view.parent
        if (parent is View) {
            val view2: View = parent
            // Recursing first puts the ancestors' terms outermost, so a point passes through this
            // view's own matrix, then its offset, then each parent's scroll and transform.
            transformMatrixFromRoot(view2, matrix)
            matrix.preTranslate((-view2.scrollX).toFloat(), (-view2.scrollY).toFloat())
        }
        matrix.preTranslate(view.left.toFloat(), view.top.toFloat())
        val matrix2 = view.matrix
        if (!matrix2.isIdentity) {
            matrix.preConcat(matrix2)
        }
    }

    open fun transformMatrixToRoot(view: View, matrix: Matrix) {
        val parent = view.parent
        if (parent is View) {
            val view2: View = parent
            transformMatrixToRoot(view2, matrix)
            matrix.postTranslate(view2.scrollX.toFloat(), view2.scrollY.toFloat())
        }
        matrix.postTranslate((-view.left).toFloat(), (-view.top).toFloat())
        val matrix2 = view.matrix
        if (!matrix2.isIdentity) {
            val matrix3 = Matrix()
            // A view matrix that cannot be inverted is left out, so that view's transform is
            // missing from the result.
            if (matrix2.invert(matrix3)) {
                matrix.postConcat(matrix3)
            }
        }
    }

    companion object {
        private var frameMethod: Method? = null
        private var viewFlagsChecked: Boolean = false
        private var frameMethodChecked: Boolean = false
        private var viewFlagsField: Field? = null

        @JvmStatic
        fun StudioScreenContent(
            uiState: StudioModel.StudioUiState,
            entries: List<StudioEntry>?,
            details: StudioDetails,
            controller: StudioController,
            scaffoldState: ScreenScaffoldState,
            onBack: () -> Unit,
            onMessage: (String, Boolean) -> Unit,
            onTitle: (String) -> Unit,
            onSubtitle: (String) -> Unit,
            onToggle: (Boolean) -> Unit,
            onStart: () -> Unit,
            onStop: () -> Unit,
            onPause: () -> Unit,
            onResume: () -> Unit,
            onOpenUri: (Uri) -> Unit,
            onShare: (String) -> Unit,
            onCopy: (String) -> Unit,
            onEnd: () -> Unit,
            composer: UiComposer,
            i: Int,
            i2: Int
        ) {
            val restartComposer = composer.startGroup(-1733599989)
            // Only the parts of the state that are present get a tab; the URL is hidden once published.
            val arrayList = ArrayList<StudioTab>()
            if (uiState.title != null) {
                arrayList.add(StudioTab.Title(uiState.title))
            }
            if (uiState.subtitle != null) {
                arrayList.add(StudioTab.Subtitle(uiState.subtitle))
            }
            if (uiState.description != null) {
                arrayList.add(StudioTab.Description(uiState.description))
            }
            if (uiState.url != null && uiState.status != LiveStream.State.PUBLISHED) {
                arrayList.add(StudioTab.Url(uiState.url))
            }
            if (uiState.thumbnail != null) {
                arrayList.add(StudioTab.Thumbnail(uiState.thumbnail))
            }
            // Named locals must be read inside the group opened above.
            val stateHolder = ScreenStates.remember(restartComposer)
            val host = restartComposer.consume(HostLocals.getLocalHost()) as StudioHost
            val resources = restartComposer.consume(ResourceLocals.getLocalResources()) as StudioResources
            // The flags argument is ((i shr 9) and 0x70) or 6; i 0xE000 gives 0x76.
            ScreenScaffolds.scaffold(
                SizeModifiers.fillSize(UiModifier.Companion),
                scaffoldState, null, null, null, null, 0, false, null, false, null, 0.0f, 0L, 0L, 0L, 0L, 0L,
                ComposableLambdas.create(restartComposer, 149334217) { _: ContentPadding, innerComposer: UiComposer, changed: Int ->
                    // Nothing to redraw when the inputs are unchanged and the group can be skipped.
                    if ((changed and 0x51) == 16 && innerComposer.canSkip()) {
                        innerComposer.skipToGroupEnd()
                    } else {
                        BoxLayouts.constrainedBox(
                            SizeModifiers.fillSize(UiModifier.Companion),
                            null,
                            false,
                            ComposableLambdas.create(
                                innerComposer, 1582519071,
                                StudioScreenContainer(
                                    host, controller, i, details, uiState, entries, onBack, arrayList,
                                    stateHolder, onToggle, onStart, onStop, onPause, onEnd, i2, onMessage,
                                    onTitle, onSubtitle, onOpenUri, onShare, onCopy, onResume, resources
                                )
                            ),
                            innerComposer, 3078, 6
                        )
                    }
                },
                restartComposer, i shr 9 and 0x70 or 6, 12582912, 131068
            )
            val scope = restartComposer.endGroup()
            // When endGroup returns a scope, it re-runs this function with the same arguments and
            // the lowest bit of i set.
            if (scope != null) {
                scope.updateScope { nextComposer: UiComposer, _: Int ->
                    StudioScreenContent(
                        uiState, entries, details, controller, scaffoldState, onBack, onMessage, onTitle,
                        onSubtitle, onToggle, onStart, onStop, onPause, onResume, onOpenUri, onShare, onCopy,
                        onEnd, nextComposer, i or 1, i2
                    )
                }
            }
        }

        private fun ensureFrameMethod() {
            if (!frameMethodChecked) {
                try {
                    frameMethod = View::class.java.getDeclaredMethod(
                        "setFrame",
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    ).also { method ->
                        method.isAccessible = true
                    }
                } catch (e: NoSuchMethodException) {
                }
                // Set even when the lookup fails, so a missing method is never searched for again.
                frameMethodChecked = true
            }
        }
    }
}
