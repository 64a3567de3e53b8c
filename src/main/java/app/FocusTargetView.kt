/*
 * Draws a square focus marker centred on a given point and animates it once it is attached to a
 * window. The constructor sizes the view from the screen's smaller dimension and offsets it so its
 * centre lands on the configured point. Attaching adds two white-tinted images, an outer ring and
 * an inner target, and starts their rotate, scale and fade animations. As a camera auto-focus
 * callback, it tints the ring by the result and posts a FocusCompleteTask, deferring that post
 * until the ring's animation ends if it is still running; the isAnimating and focusPending flags
 * carry this hand-off.
 */
package app

import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.graphics.PorterDuff
import android.hardware.Camera
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.Interpolator
import android.view.animation.OvershootInterpolator
import android.view.animation.RotateAnimation
import android.view.animation.ScaleAnimation
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView as TintedImageView
import com.honda.hondaevents.R
import java.util.Random

/**
 * Photo capture target - draws a target over the camera preview at the given point.
 */
internal open class FocusTargetView private constructor(
    context: Context,
    config: Config
) : RelativeLayout(context), Camera.AutoFocusCallback {

    constructor(context: Context, config: Config, marker: Byte) : this(context, config)

    private var size: Int = 0
    /**
     * Centre of the marker in the parent's coordinates, taken from the config.
     */
    private val center: Point =
        config.point
    private lateinit var outerRing: TintedImageView
    private lateinit var innerTarget: TintedImageView
    private var animDuration: Int
    private var interp: Interpolator? = null
    private val random =
        Random()
    /**
     * True between the outer ring animation's start and end; onAutoFocus reads it to choose
     * between posting now and deferring.
     */
    private var isAnimating = false
    /**
     * Records a focus result that arrived mid-animation so onAnimationEnd posts the completion
     * task; cleared once posted.
     */
    private var focusPending = false
    internal var parentGroup: ViewGroup? = null

    init {
        animDuration = 0
        // Set up sizes
        if (size == 0) {
            // Determine the smallest dimension between the width and height, then use a percentage of that as the size
            val display = (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
            val screenSize = Point()
            display.getSize(screenSize)
            // For a 1080x1920 screen this is 1080, giving 270 px at 25% on large screens or 359 px
            // at 33.3% otherwise.
            val minDimension = Math.min(screenSize.x, screenSize.y)

            val percentage = if (ScreenInfo.instance.isLargeScreen()) 25f else 33.3f

            size = (minDimension * percentage / 100).toInt()
        }
        layoutParams = RelativeLayout.LayoutParams(size, size)
        // measure(0, 0) passes UNSPECIFIED specs; the resulting measured size is what the centring
        // offset below subtracts.
        measure(0, 0)
        // Moves the top-left corner back by half the measured size so the centre sits on the
        // point, e.g. centre (500, 800) with a measured width of 270 gives x = 365.
        val x = center.x - measuredWidth / 2
        val y = center.y - measuredHeight / 2
        setX(x.toFloat())
        setY(y.toFloat())
        alpha = 1f
        // Set up animation resources
        if (interp == null)
            // Tension 3 makes rotation and scale swing past their end values before settling.
            interp = OvershootInterpolator(3f)
        if (animDuration == 0) {
            animDuration = 800
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Parent clipping is turned off so the rotated, overshooting images are not cut off at the
        // bounds.
        parentGroup = parent as ViewGroup?
        parentGroup?.let { group ->
            // Let parent views draw outside their bounds
            group.clipChildren = false
            group.clipToPadding = false
        }
        clipChildren = false
        clipToPadding = false

        val context = context

        outerRing = TintedImageView(context)
        val p = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT
        )
        // Both images fill this view and are centred, so their rotation and scale pivot on the
        // configured point.
        p.addRule(RelativeLayout.CENTER_IN_PARENT)
        outerRing.layoutParams = p
        outerRing.setImageResource(R.drawable.vector_camera_frame)
        // SRC_ATOP tints the drawable while keeping its transparency; onAutoFocus later replaces
        // this filter.
        outerRing.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP)
        addView(outerRing)

        innerTarget = TintedImageView(context)
        p.addRule(RelativeLayout.CENTER_IN_PARENT)
        innerTarget.layoutParams = p
        innerTarget.setImageResource(R.drawable.vector_camera_target)
        innerTarget.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP)
        addView(innerTarget)

        // A random sign picks the turn direction, so the ring rotates from -45 or 45 degrees back
        // to 0.
        val rotateOuter = RotateAnimation(
            if (random.nextBoolean()) -45f else 45f,
            0f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        )
        rotateOuter.interpolator = interp
        rotateOuter.duration = animDuration.toLong()

        // Shrinks the ring from full size to 70% around its centre.
        val scaleOuter = ScaleAnimation(
            1f,
            0.7f,
            1f,
            0.7f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        )
        scaleOuter.duration = animDuration.toLong()
        scaleOuter.interpolator = interp

        val outerAnimations = AnimationSet(false)
        outerAnimations.addAnimation(rotateOuter)
        outerAnimations.addAnimation(scaleOuter)
        // Fill-after holds the ring at 0 degrees and 70% when the set finishes instead of snapping
        // back.
        outerAnimations.isFillEnabled = true
        outerAnimations.fillAfter = true
        outerAnimations.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                isAnimating = true
            }

            override fun onAnimationEnd(animation: Animation) {
                isAnimating = false
                if (focusPending) {
                    // Waits 100 ms after the animation, shorter than the 250 ms used when no
                    // animation is running.
                    postDelayed(
                        FocusCompleteTask(this@FocusTargetView),
                        100
                    )
                    focusPending = false
                }
            }

            override fun onAnimationRepeat(animation: Animation) {

            }
        })
        outerRing.startAnimation(outerAnimations)

        val rotateInner = RotateAnimation(
            if (random.nextBoolean()) -15f else 15f,
            0f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        )
        rotateInner.interpolator = interp
        rotateInner.duration = animDuration.toLong()
        // The inner target grows from 15% to 35% of the view; no interpolator is set on this
        // scale.
        val scaleInner = ScaleAnimation(
            0.15f,
            0.35f,
            0.15f,
            0.35f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        )
        scaleInner.duration = animDuration.toLong()
        val fadeIn = AlphaAnimation(0f, 1f)
        // The fade takes a third of the duration, 800 / 3 = 266 ms, so the target is opaque before
        // rotation and scale finish.
        fadeIn.duration = (animDuration / 3).toLong()
        val innerAnimations = AnimationSet(false)
        innerAnimations.addAnimation(fadeIn)
        innerAnimations.addAnimation(rotateInner)
        innerAnimations.addAnimation(scaleInner)
        innerAnimations.fillAfter = true
        innerAnimations.isFillEnabled = true
        innerTarget.startAnimation(innerAnimations)
    }

    @Suppress("DEPRECATION")
    override fun onAutoFocus(success: Boolean, camera: Camera) {
        // Green on success, orange on failure; outerRing is only assigned in onAttachedToWindow,
        // so that must run before this callback.
        outerRing.setColorFilter(
            Color.parseColor(if (success) "#00E50B" else "#FF7200"),
            PorterDuff.Mode.SRC_ATOP
        )
        // While the ring animates, the completion task is left to onAnimationEnd through
        // focusPending; otherwise it is posted after 250 ms.
        if (!isAnimating) {
            postDelayed(
                FocusCompleteTask(this),
                250
            )
        } else {
            focusPending = true
        }
    }

    /**
     * Holds the point the marker is centred on.
     */
    class Config(
        val context: Context,
        internal val point: Point
    )

}
