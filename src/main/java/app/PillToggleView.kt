/*
 * Draws a pill-shaped checkable toggle whose look is driven by one progress value, from 0 for
 * unchecked to 1 for checked. Styled attributes set the stroke, text size, thumb, overlay and
 * padding in init. onMeasure builds a one-line centred text layout and sizes the view from it.
 * onDraw then uses progress to paint the outline, a fill that grows out of the thumb's start
 * position, the shifting text and the scaling thumb. setChecked and toggle jump progress straight
 * to 0 or 1, while animateChecked tweens it. A nested parser builds module objects from class
 * names listed in the app's manifest meta-data.
 */
package app

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.content.pm.PackageItemInfo
import android.content.pm.PackageManager
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.ViewOutlineProvider
import android.view.animation.AnimationUtils
import android.view.animation.Interpolator
import android.widget.Checkable
import androidx.annotation.ColorInt
import androidx.core.content.res.getDimensionOrThrow
import androidx.core.content.res.getDimensionPixelSizeOrThrow
import androidx.core.content.res.getDrawableOrThrow
import com.honda.hondaevents.R
import java.lang.reflect.InvocationTargetException

class PillToggleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAtt: Int = 0
) : View(context, attrs, defStyleAtt), Checkable {
    private val strokePaint: Paint
    private val overlay: Drawable
    private val padding: Int
    /**
     * Capped at half the pill height when drawn, so a large value gives round ends rather than
     * overlapping arcs.
     */
    private val cornerRadius: Float
    private val interpolator: Interpolator

    /*
     * All values are normalized so that 0 == unchecked, and 1 == checked.
     */
    private var progress: Float = 0f
    /**
     * Shared by the fill and stroke paints through setColor, which compares against it to skip
     * redundant redraws.
     */
    private var backgroundColor: Int = Color.TRANSPARENT

    private var defaultTextColor: Int = Color.TRANSPARENT
    /**
     * Color.TRANSPARENT means no selected colour: the text then keeps defaultTextColor and the
     * thumb is left untinted.
     */
    private var selectedTextColor: Int = Color.TRANSPARENT
    private val textPaint: TextPaint
    /**
     * Built in onMeasure and read by onDraw, which relies on the view being measured before it is
     * drawn.
     */
    private lateinit var textLayout: StaticLayout
    /**
     * The pill band height, which is the text layout height plus padding above and below. Drawing
     * and the outline both centre this band vertically in the view.
     */
    private var textHeight: Int = 0
    private var typeface: Typeface = Typeface.DEFAULT
    private var text: CharSequence = ""

    private val fillPaint: Paint
    private val thumb: Drawable
    /**
     * Changing it alters the measured width, because extraWidth includes the thumb only when it is
     * enabled; hence the relayout.
     */
    private var thumbEnabled: Boolean = true
        set(value) {
            if (field != value) {
                field = value
                requestLayout()
            }
        }

    /**
     * Kept so that a new animation can cancel the one still running.
     */
    private var animator: ValueAnimator? = null

    init
    {
        interpolator =
            AnimationUtils.loadInterpolator(context, android.R.interpolator.fast_out_slow_in)

        // The ...OrThrow reads below fail if the attribute is absent from both the attribute set
        // and the default style, so those attributes are required. The other reads fall back to
        // the defaults given.
        val a =
            context.obtainStyledAttributes(
                attrs,
                R.styleable.PillToggleView,
                2130969017,
                R.style.DefaultFilters
            )

        strokePaint =
            Paint(Paint.ANTI_ALIAS_FLAG).apply {
                strokeWidth = a.getDimensionOrThrow(11)
                style = Paint.Style.STROKE
            }

        textPaint =
            TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
                // defaultTextColor is still transparent here; onDraw sets the real colour before
                // each draw.
                color = defaultTextColor
                textSize = a.getDimensionOrThrow(0)
                letterSpacing = a.getFloat(7, 0f)
                typeface = this@PillToggleView.typeface
            }

        fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)

        thumb =
            a.getDrawableOrThrow(8).apply {
                // The bounds are centred on the origin so onDraw can translate to the thumb's
                // centre and scale around (0, 0), growing the thumb from its middle.
                setBounds(-intrinsicWidth / 2, -intrinsicHeight / 2, intrinsicWidth / 2, intrinsicHeight / 2)
            }

        overlay =
            a.getDrawableOrThrow(10).apply {
                // With the view as its callback, the overlay's invalidations redraw this view.
                // verifyDrawable below must accept the overlay for that to work.
                callback = this@PillToggleView
            }

        padding = a.getDimensionPixelSizeOrThrow(2)

        // Goes through setChecked, so a checked start sets progress to 1 without animation.
        isChecked = a.getBoolean(3, false)

        thumbEnabled = a.getBoolean(12, true)

        cornerRadius = a.getDimension(9, 0f)

        // The TypedArray is released for reuse here and must not be read afterwards.
        a.recycle()

        // Drawing is clipped to the pill outline set in onMeasure, which trims the growing fill
        // circle and the overlay to the pill.
        clipToOutline = true
    }

    /**
     * One colour serves both the outline stroke and the fill, so the border and the checked fill
     * always match.
     */
    fun setColor(@ColorInt value: Int) {
        if (backgroundColor != value) {
            backgroundColor = value
            fillPaint.color = value
            strokePaint.color = value
            postInvalidateOnAnimation()
        }
    }

    /**
     * The thumb is tinted with the same colour, and mutate keeps that tint off other drawables
     * loaded from the same resource. Neither this method nor setDefaultTextColor requests a
     * redraw, so the change shows at the next draw.
     */
    fun setSelectedTextColor(@ColorInt value: Int) {
        selectedTextColor = value
        if (value != Color.TRANSPARENT) {
            thumb.mutate().setTint(value)
        }
    }

    fun setDefaultTextColor(i: Int)
    {
        defaultTextColor = i
    }

    fun setTypeface(value: Typeface) {
        if (typeface != value) {
            typeface = value
            textPaint.typeface = value
            // New glyph widths change the measured size, so a relayout is needed as well as a
            // redraw.
            requestLayout()
            postInvalidateOnAnimation()
        }
    }

    /**
     * The text doubles as the content description. The layout request makes onMeasure rebuild
     * textLayout with the new text.
     */
    fun setText(value: CharSequence) {
        text = value
        contentDescription = value
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // This is the horizontal space not used by text: four paddings, the stroke on both sides,
        // and the thumb width when the thumb is shown. With padding 8, a 2 px stroke and a 24 px
        // thumb, it is 32 + 4 + 24 = 60.
        val extraWidth: Int =
            (padding shl 2) + (strokePaint.strokeWidth * 2).toInt() + (if (thumbEnabled) thumb.intrinsicWidth else 0)

        val text = text

        // The text may use the width the parent allows minus extraWidth, never below 0. An
        // unspecified width gets 1000.
        val staticLayoutWidth: Int = when (MeasureSpec.getMode(widthMeasureSpec)) {
            MeasureSpec.EXACTLY -> (MeasureSpec.getSize(widthMeasureSpec) - extraWidth).coerceAtLeast(0)
            MeasureSpec.AT_MOST -> (MeasureSpec.getSize(widthMeasureSpec) - extraWidth).coerceAtLeast(0)
            else -> 1000 //UNSPECIFIED: we can be any size we like.
        }

        // Both branches build a single centred line that is ellipsized at the end when the text is
        // too wide. API 23 and above use the builder.
        textLayout = if (Build.VERSION.SDK_INT >= 23) {
            StaticLayout.Builder.obtain(text, 0, text.length, textPaint, staticLayoutWidth)
                .setAlignment(Layout.Alignment.ALIGN_CENTER)
                .setLineSpacing(0f, 1f)
                .setIncludePad(true)
                .setMaxLines(1)
                .setEllipsize(TextUtils.TruncateAt.END)
                .build()
        } else {
            @Suppress("DEPRECATION")
            StaticLayout(
                text,
                0,
                text.length,
                textPaint,
                staticLayoutWidth,
                Layout.Alignment.ALIGN_CENTER,
                1f,
                0f,
                true,
                TextUtils.TruncateAt.END,
                staticLayoutWidth
            )
        }

        // For example, padding 8 and a 20 px text layout give a 36 px band.
        textHeight = padding + textLayout.height + padding

        val contentWidth: Int = maxLineWidth(textLayout)
        val contentHeight: Int = textHeight

        // overflowRight is the blank space on one side of the centred line. With the 60 px
        // extraWidth above and an AT_MOST width of 300, the layout is 240 wide. A 100 px line
        // leaves 70 per side; since 100 >= 70, that 70 is added, giving 60 + 100 + 70 = 230. A 50
        // px line leaves 95; nothing is added, and the width is 110.
        val overflowRight = (staticLayoutWidth - contentWidth) / 2
        val overflowLeft = if (contentWidth < overflowRight) 0 else overflowRight

        var desiredWidth = extraWidth + contentWidth
        if (contentWidth >= overflowRight) {
            desiredWidth += overflowLeft
        }
        // An exact width from the parent always replaces the computed one.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY) {
            desiredWidth = MeasureSpec.getSize(widthMeasureSpec)
        }

        val desiredHeight: Int = contentHeight

        // Resolve layout dimensions
        setMeasuredDimension(desiredWidth, desiredHeight.coerceAtLeast(suggestedMinimumHeight))
        // The overlay gets the full measured size. onDraw paints it last, inside the same vertical
        // shift as the pill.
        overlay.setBounds(0, 0, desiredWidth, desiredHeight)

        // The outline is a rounded rectangle of the band height, centred vertically in the actual
        // view height. Its corners are capped at half that height so the ends stay fully round.
        outlineProvider =
            object : ViewOutlineProvider() {
                override fun getOutline(view: View, outline: Outline) {
                    val radius: Float =
                        cornerRadius.coerceAtMost(textHeight.toFloat() / 2f)
                    val top: Int = 0.coerceAtLeast((view.height - textHeight) / 2)
                    outline.setRoundRect(0, top, view.width, top + textHeight, radius)
                }
            }
    }

    override fun onDraw(canvas: Canvas) {
        // Centres the band vertically when the view is taller than textHeight, and never shifts it
        // upward.
        val top: Float = ((height - textHeight).toFloat() / 2f).coerceAtLeast(0F)

        val restoreCount: Int = canvas.save()
        canvas.translate(0f, top)

        try {
            val halfStrokeWidth = strokePaint.strokeWidth / 2
            val thumbIntrinsicWidth = thumb.intrinsicWidth.toFloat()
            // The radius is capped so the stroke, which sits half a stroke inside the edges, still
            // fits. For a 36 px band and a 2 px stroke, the cap is 17.
            val cornerRadius =
                cornerRadius.coerceAtMost((textHeight - strokePaint.strokeWidth) / 2)
            val isRTL: Boolean = layoutDirection == LAYOUT_DIRECTION_RTL

            // Background
            if (progress < 1f) {
                canvas.drawRoundRect(
                    halfStrokeWidth,
                    halfStrokeWidth,
                    width - halfStrokeWidth,
                    textHeight - halfStrokeWidth,
                    cornerRadius,
                    cornerRadius,
                    strokePaint
                )
            }

            // Filled in background.
            if (thumbEnabled) {
                // The circle grows from the thumb's size to the full width; its centre is mirrored in RtL layouts.
                val thumbRadius = strokePaint.strokeWidth + thumbIntrinsicWidth / 2f
                // The radius starts at thumbRadius at progress 0 and reaches exactly width at
                // progress 1, which covers the pill from any centre inside it. The outline clip
                // then cuts the circle to shape.
                val circleStartX =
                    padding + strokePaint.strokeWidth + (thumbIntrinsicWidth / 2f)
                canvas.drawCircle(
                    if (isRTL) width - circleStartX else circleStartX,
                    textHeight / 2f,
                    thumbRadius + ((width - thumbRadius) * progress),
                    fillPaint,
                )
            } else {
                // Without a thumb, the whole pill is filled at every progress, so checking changes
                // only the text colour.
                canvas.drawRoundRect(
                    halfStrokeWidth,
                    halfStrokeWidth,
                    width - halfStrokeWidth,
                    textHeight - halfStrokeWidth,
                    cornerRadius,
                    cornerRadius,
                    fillPaint
                )
            }

            // Text
            val textLayout = textLayout
            val textLayoutWidth: Int = textLayout.width
            // The line is centred inside the layout, so this blank margin is subtracted below to
            // make the visible text start at textX.
            val leftOverlap: Int = (textLayoutWidth - maxLineWidth(textLayout)) / 2

            val defaultRightShift: Float = padding.toFloat()
            // In LtR at progress 0, the text is pushed right by a full thumb width to clear the
            // unchecked circle. It slides back to no shift as progress reaches 1.
            val thumbShift =
                if (thumbEnabled) {
                    // The normalized progress (as calculated between 0 and 1) "changes direction" when draw in RtL layout. In order to draw the text
                    // shift in the correct position in both LtR and RtL layouts we need to flip the progress percentage while drawing.
                    (if (isRTL) progress else (1f - progress)) * thumb.intrinsicWidth.toFloat()
                } else {
                    0f
                }

            val textColor =
                if (selectedTextColor == Color.TRANSPARENT || progress <= 0f) {
                    defaultTextColor
                } else {
                    ColorBlender.blend(defaultTextColor, selectedTextColor, progress)
                }

            textPaint.color = textColor
            // Because textHeight is the layout height plus two paddings, this always equals
            // padding.
            val baseline: Float = (textHeight - textLayout.height) / 2f
            // For a 2 px stroke, padding 8, a 24 px thumb and progress 0 in LtR, the text starts 2
            // + 16 + 24 = 42 px in, less the layout's blank margin.
            val textX: Float =
                strokePaint.strokeWidth + defaultRightShift * 2 + thumbShift - leftOverlap.toFloat()

            val restoreCountForText: Int = canvas.save()
            canvas.translate(textX, baseline)
            try {
                textLayout.draw(canvas)
            } finally {
                canvas.restoreToCount(restoreCountForText)
            }

            // Thumb
            if (thumbEnabled && progress > 0f) {
                val circleEndX =
                    width - strokePaint.strokeWidth - padding - (thumbIntrinsicWidth / 2f)
                val thumbX = if (isRTL) width - circleEndX else circleEndX
                val andThumbY = textHeight / 2f
                val restoreCountForThumb: Int = canvas.save()
                canvas.translate(thumbX, andThumbY)

                val restoreCountForScale: Int = canvas.save()
                canvas.scale(progress, progress, 0f, 0f)
                thumb.draw(canvas)

                canvas.restoreToCount(restoreCountForScale)
                canvas.restoreToCount(restoreCountForThumb)
            }

            // Drawn last so the overlay lies over the pill, the text and the thumb.
            overlay.draw(canvas)
        } finally {
            canvas.restoreToCount(restoreCount)
        }
    }

    /**
     * Equal values are ignored, so repeated calls do not queue redraws.
     */
    private fun updateProgress(value: Float) {
        if (progress != value) {
            progress = value
            postInvalidateOnAnimation()
        }
    }

    /**
     * Tweens progress to 1 or 0, taking 350 ms when checking and 200 ms when unchecking. If
     * progress already equals the target, nothing happens and onEnd is not called. onEnd runs from
     * the end listener, after progress has been set to the exact target.
     */
    fun animateChecked(checked: Boolean, onEnd: (() -> Unit)?) {
        val target: Float = if (checked) 1f else 0f
        if (target != progress) {
            animator?.cancel()

            val animator = ValueAnimator.ofFloat(progress, target)
            animator.addUpdateListener {
                val newValue: Float = it.animatedValue as Float
                updateProgress(newValue)
            }
            animator.addListener(
                object : Animator.AnimatorListener {
                    override fun onAnimationStart(p0: Animator) {}
                    override fun onAnimationRepeat(p0: Animator) {}
                    override fun onAnimationCancel(p0: Animator) {}
                    override fun onAnimationEnd(p0: Animator) {
                        updateProgress(target)
                        onEnd?.invoke()
                    }
                }
            )
            animator.interpolator = interpolator
            animator.duration = if (checked) 350 else 200
            animator.start()

            this.animator = animator
        }
    }

    /**
     * Only exactly 1 counts as checked, so a view in mid-animation reports unchecked.
     */
    override fun isChecked(): Boolean {
        return progress == 1f
    }

    override fun setChecked(checked: Boolean) {
        updateProgress(if (checked) 1f else 0f)
    }

    /**
     * From 0 it goes to 1; from any other value, including one in mid-animation, it goes to 0.
     */
    override fun toggle() {
        val newValue = if (progress == 0f) 1f else 0f
        updateProgress(newValue)
    }

    /**
     * Accepting the overlay lets its own animations invalidate this view.
     */
    override fun verifyDrawable(who: Drawable): Boolean {
        return super.verifyDrawable(who) || who == overlay
    }

    /**
     * State, jumps and hotspot are forwarded so the overlay's pressed feedback follows the view's
     * state and the touch point.
     */
    override fun drawableStateChanged() {
        super.drawableStateChanged()
        overlay.state = drawableState
    }

    override fun jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState()
        overlay.jumpToCurrentState()
    }

    override fun drawableHotspotChanged(x: Float, y: Float) {
        super.drawableHotspotChanged(x, y)
        overlay.setHotspot(x, y)
    }

    /**
     * Returns the widest line's width truncated to an int, or 0 for a layout with no lines. With
     * the one-line layouts used here, it is that line's width.
     */
    private fun maxLineWidth(layout: StaticLayout): Int {
        var width = 0f
        for (i in 0 until layout.lineCount) {
            width = width.coerceAtLeast(layout.getLineWidth(i))
        }
        return width.toInt()
    }

    /**
     * Reads the app's manifest meta-data and creates one object for each entry whose value equals
     * GLIDE_MODULE_VALUE, using the entry's key as a class name. Only the one-argument constructor
     * is public, so context is always set before loadModules runs.
     */
    class ManifestModuleParser private constructor() {
        private lateinit var context: Context

        constructor(context: Context) : this() {
            this.context = context
        }

        fun loadModules(): List<ModuleComponent> {
            val modules: MutableList<ModuleComponent> = mutableListOf()
            try {
                val appInfo: PackageItemInfo =
                    context.packageManager.getApplicationInfo(
                        context.packageName,
                        PackageManager.GET_META_DATA
                    )
                // An app without meta-data gets an empty list rather than an error.
                if (appInfo.metaData == null) {
                    return modules
                }
                if (Log.isLoggable(TAG, Log.VERBOSE)) {
                    val metaData: Bundle = appInfo.metaData
                }
                // Keys with other values are ignored. Each matching key goes to loadModule, and
                // any failure there propagates and aborts the whole load.
                for (key: String? in appInfo.metaData.keySet()) {
                    if (GLIDE_MODULE_VALUE == appInfo.metaData[key]) {
                        modules.add(loadModule(key!!))
                        Log.isLoggable(TAG, Log.DEBUG)
                    }
                }
            } catch (e: PackageManager.NameNotFoundException) {
                throw RuntimeException(
                    "Unable to find metadata to parse GlideModules",
                    e
                )
            }
            return modules
        }

        companion object {
            private const val TAG: String = "ManifestParser"
            private const val GLIDE_MODULE_VALUE: String = "GlideModule"

            /**
             * Resolves the class by name, creates it through its no-argument constructor and
             * checks that it implements ModuleComponent. A missing class raises
             * IllegalArgumentException. Any reflection failure raises RuntimeException through
             * reportInstantiationError, which always throws, so the type check only ever sees a
             * created instance. An instance of the wrong type also raises RuntimeException.
             */
            private fun loadModule(className: String): ModuleComponent {
                val clazz: Class<*>
                try {
                    clazz = Class.forName(className)
                } catch (e: ClassNotFoundException) {
                    throw IllegalArgumentException(
                        "Unable to find GlideModule implementation",
                        e
                    )
                }

                var module: Any? = null
                try {
                    module = clazz.getDeclaredConstructor().newInstance()
                } catch (e: InstantiationException) {
                    reportInstantiationError(clazz, e)
                } catch (e: IllegalAccessException) {
                    reportInstantiationError(clazz, e)
                } catch (e: NoSuchMethodException) {
                    reportInstantiationError(clazz, e)
                } catch (e: InvocationTargetException) {
                    reportInstantiationError(clazz, e)
                }
                if (module !is ModuleComponent) {
                    throw RuntimeException(
                        "Expected instanceof GlideModule, but found: $module"
                    )
                }
                return module
            }

            private fun reportInstantiationError(clazz: Class<*>, e: Exception) {
                throw RuntimeException(
                    "Unable to instantiate GlideModule implementation for $clazz",
                    e
                )
            }
        }
    }
}
