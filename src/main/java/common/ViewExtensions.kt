/*
 * Extension helpers for Android views and EditText. They cover window-insets setup that waits for
 * attachment, two-value animators for y, scale and alpha, visibility shortcuts with a fade-out,
 * debounced click and text listeners, a Flow of text changes, moving a view to a new parent, and
 * finding the hosting PrireRoActivity through the context chain.
 */
package common

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.content.ContextWrapper
import android.os.SystemClock
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.view.ViewCompat as WindowInsetsHelper
import androidx.core.view.WindowInsetsCompat as Insets

import com.prirero.android.PrireRoActivity

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.onStart
import o.dpToPx
import o.InitialPadding as InsetsHolder

val dp48: Float = dpToPx(48f)

/**
 * One-shot listener: on the first attach it unregisters itself, so later re-attaches do not
 * request insets again, and then requests insets now that the view has a window.
 */
class ApplyInsetsOnAttach : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
        v.removeOnAttachStateChangeListener(this)
        v.requestApplyInsets()
    }

    override fun onViewDetachedFromWindow(v: View) = Unit
}

fun View.setupInsets(updateSpacing: (View, Insets, InsetsHolder) -> Unit) {
    // The padding is captured once, before any callback runs, so every call to updateSpacing
    // receives the same starting values.
    val paddingHolder = InsetsHolder(paddingLeft, paddingTop, paddingRight, paddingBottom)

    WindowInsetsHelper.setOnApplyWindowInsetsListener(this) { view, insets ->
        updateSpacing(view, insets, paddingHolder)

        insets
    }

    // An attached view can request insets at once; otherwise the request waits for
    // ApplyInsetsOnAttach.
    if (isAttachedToWindow) {
        requestApplyInsets()
    } else {
        addOnAttachStateChangeListener(ApplyInsetsOnAttach())
    }
}

// Only the first two given values are animated.
fun View.animateY(vararg ys: Float): ValueAnimator = ValueAnimator.ofFloat(*ys.copyOf(2)).apply {
    // copyOf(2) pads a single value with 0f and drops everything past the second, so
    // animateY(100f) runs from 100 to 0. Each frame sets y and requests a layout.
    addUpdateListener {
        y = it.animatedValue as Float
        requestLayout()
    }
}

/**
 * Despite the parameter name, the values drive scaleX, with the same two-value padding.
 */
fun View.animateScaleX(vararg ys: Float): ValueAnimator = ValueAnimator.ofFloat(*ys.copyOf(2)).apply {
    addUpdateListener {
        scaleX = it.animatedValue as Float
        requestLayout()
    }
}

fun View.animateScaleY(vararg ys: Float): ValueAnimator = ValueAnimator.ofFloat(*ys.copyOf(2)).apply {
    addUpdateListener {
        scaleY = it.animatedValue as Float
        requestLayout()
    }
}

fun View.animateAlpha(vararg ys: Float): ValueAnimator = ValueAnimator.ofFloat(*ys.copyOf(2)).apply {
    addUpdateListener {
        alpha = it.animatedValue as Float
        requestLayout()
    }
}

fun View.show() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

/**
 * Only a visible view is faded out. When the fade ends it becomes GONE and its alpha is reset to
 * 1, so a later show() makes it fully opaque. A view that is not visible is set to GONE at once.
 */
fun View.fadeOut() {
    if (visibility == View.VISIBLE) {
        animate().alpha(0f).setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animator: Animator) {
                visibility = View.GONE
                alpha = 1f
            }
        })
    } else {
        visibility = View.GONE
    }
}

fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.setVisibleOrInvisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.INVISIBLE
}

class DebouncedClickListener(
    private val interval: Long,
    private val action: () -> Unit
) : View.OnClickListener {
    /**
     * Starts at 0, so the first click runs unless less than interval ms have passed since boot.
     */
    private var lastClickTime = 0L

    override fun onClick(view: View) {
        // Suppressed clicks do not move the timer, and it is stamped after action returns. With
        // interval 500 and an action ending at 1000, a click at 1300 is dropped and one at 1600
        // runs.
        if (SystemClock.elapsedRealtime() - lastClickTime < interval) return
        action()
        lastClickTime = SystemClock.elapsedRealtime()
    }
}

fun View.setOnClickDebounced(interval: Long = 500, action: () -> Unit) {
    setOnClickListener(DebouncedClickListener(interval, action))
}

@Deprecated("use `textChanges` instead")
fun EditText.watchText(delay: Long = 500, onChange: (String) -> Unit): TextWatcher {
    val watcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

        private var lastTime = 0L

        override fun afterTextChanged(s: Editable?) {
            // Unlike the click listener, lastTime is stamped on every edit, even a suppressed one.
            // With delay 500, edits at 0, 200 and 400 ms after a pause report only the first.
            if (SystemClock.elapsedRealtime() - lastTime > delay) {
                onChange(s.toString())
            }
            lastTime = SystemClock.elapsedRealtime()
        }
    }

    addTextChangedListener(watcher)
    return watcher
}

/**
 * The watcher is removed when the collector cancels. onStart emits the current text first, so each
 * collector sees a value before any edit.
 */
fun EditText.textChanges(): Flow<CharSequence?> = callbackFlow {
    val listener = ChannelTextWatcher(this)
    addTextChangedListener(listener)
    awaitClose { removeTextChangedListener(listener) }
}.onStart { emit(text) }

class ChannelTextWatcher(private val scope: ProducerScope<CharSequence?>): TextWatcher {
    override fun afterTextChanged(s: Editable?) = Unit
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // trySend does not suspend the UI thread, and a value the channel cannot accept is not
        // delivered.
        scope.trySend(s)
    }
}

fun View.moveTo(parent: ViewGroup) {
    // Does nothing when parent already holds the view. Otherwise the view is detached from any
    // ViewGroup parent first, because addView rejects a child that still has a parent, then
    // appended last.
    if (parent != getParent()) {
        (getParent() as? ViewGroup)?.removeView(this)
        parent.addView(this)
    }
}

val View.activity: PrireRoActivity?
    get() = context?.let { findActivity(it) }


// Walks up the ContextWrapper chain until a PrireRoActivity is found.
fun findActivity(context: Context?) : PrireRoActivity? {
    var con = context

    do {
        // A null context fails both checks and returns null. The walk stops at the first context
        // that is not a ContextWrapper, or when a baseContext is null.
        if (con is PrireRoActivity) return con
        val wrapper = con as? ContextWrapper ?: return null
        con = wrapper.baseContext
    } while (con != null)

    return null
}
