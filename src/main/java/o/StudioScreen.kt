package o

import android.graphics.Matrix
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.movableContentOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.honda.hondaevents.R
import common.TranslationHelper
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

/**
 * Each method reads or writes the View passed in; only the reflection lookups in the companion are
 * shared across instances. The companion lays out the live stream's studio screen.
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

        /**
         * The studio layout of a stream with video. In landscape the player and the side panel share a row about two
         * to one, with the bottom bar over the row's bottom (120 dp in from each side); in portrait the player (1.77:1
         * at full width) sits above the panel, which takes the rest. A player that fills the screen (fullscreen)
         * leaves no room for the panel. The viewers' badge (current count, else the total, else 0) sits in the top
         * end corner (in landscape the top start, clear of the panel) when there is a count to show; a tap on it opens who is watching.
         */
        @Composable
        fun StudioScreenContent(
            modifier: Modifier,
            portrait: Boolean,
            playerFillsScreen: Boolean,
            viewerCounts: Pair<Int?, Int?>?,
            onViewersClick: () -> Unit,
            player: @Composable (Modifier) -> Unit,
            panel: @Composable (Modifier) -> Unit,
            bottomBar: @Composable (Modifier) -> Unit
        ) {
            // The player and the panel move from one layout to the other as the screen turns, with their state: the stream plays on.
            val player = remember(player) { movableContentOf(player) }
            val panel = remember(panel) { movableContentOf(panel) }
            Box(modifier.fillMaxSize()) {
                if (!portrait) {
                    Row(Modifier.fillMaxSize()) {
                        player(if (playerFillsScreen) Modifier.fillMaxSize() else Modifier.fillMaxHeight().weight(0.66f))
                        if (!playerFillsScreen) panel(Modifier.fillMaxHeight().weight(0.34f))
                    }
                    bottomBar(Modifier.align(Alignment.BottomCenter).padding(horizontal = 120.dp))
                } else {
                    Column(Modifier.fillMaxSize()) {
                        player(if (playerFillsScreen) Modifier.fillMaxSize() else Modifier.fillMaxWidth().aspectRatio(1.77f))
                        if (!playerFillsScreen) panel(Modifier.fillMaxWidth().weight(1f))
                    }
                }
                if (viewerCounts != null) {
                    val count = viewerCounts.first ?: viewerCounts.second ?: 0
                    Row(
                        Modifier.align(if (portrait) Alignment.TopEnd else Alignment.TopStart).padding(8.dp).clickable(onClick = onViewersClick)
                            .background(Color(0x4D000000), RoundedCornerShape(4.dp)).padding(5.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(painterResource(R.drawable.ic_eye), null, tint = Color.White)
                        Text(count.toString(), Modifier.padding(start = 3.dp), color = Color.White)
                    }
                }
            }
        }

        /** The studio's back icon, labelled with the localized "general.back" text. */
        @Composable
        fun BackIcon(onBack: () -> Unit, tint: Color) {
            Icon(painterResource(R.drawable.ic_arrow_back), TranslationHelper.getInstance().getString("general.back"),
                Modifier.clickable(onClick = onBack).padding(8.dp), tint = tint)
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
