package o

import android.content.Context
import android.media.ExifInterface
import android.view.OrientationEventListener
import android.view.Surface
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.ScaleAnimation

object OrientationUtils {

  @JvmStatic
  fun toDegrees(orientation: Int): Int = when (orientation) {
    Surface.ROTATION_90 -> 90
    Surface.ROTATION_180 -> 180
    Surface.ROTATION_270 -> 270
    else -> 0
  }

  @JvmStatic
  fun createScaleAnimation(view: View, visibility: Int): Animation {
    val startScale = if (visibility == View.VISIBLE) 0.0f else 1.0f
    val endScale = if (visibility == View.VISIBLE) 1.0f else 0.0f

    val animation = ScaleAnimation(
        startScale, endScale,
        startScale, endScale,
        Animation.RELATIVE_TO_SELF, 0.5f,
        Animation.RELATIVE_TO_SELF, 0.5f
    )
    animation.duration = 300
    animation.interpolator = AccelerateDecelerateInterpolator()
    animation.setAnimationListener(object : Animation.AnimationListener {
      override fun onAnimationEnd(animation: Animation) {
        view.visibility = visibility
      }

      override fun onAnimationStart(animation: Animation) {

      }

      override fun onAnimationRepeat(animation: Animation) {

      }

    })

    return animation
  }

  @JvmStatic
  fun toExifOrientation(degrees: Int): Int {
    val positiveDegrees = (degrees + 360) % 360
    return when (positiveDegrees) {
      0 -> ExifInterface.ORIENTATION_NORMAL
      90 -> ExifInterface.ORIENTATION_ROTATE_90
      180 -> ExifInterface.ORIENTATION_ROTATE_180
      270 -> ExifInterface.ORIENTATION_ROTATE_270
      else -> throw RuntimeException("The peasant broke physics as we all know it. ($positiveDegrees) is not a valid degree")
    }
  }

  abstract class RotationListener(context: Context) : OrientationEventListener(context, 3) {

    @JvmField
    var cachedRotation = 0

    @JvmField
    var currentRotation = 0

    override fun onOrientationChanged(orientation: Int) {
      if (orientation == ORIENTATION_UNKNOWN) return

      if (quantize(orientation) != this.cachedRotation) {
        cachedRotation = quantize(orientation)
        onRotationChanged(cachedRotation)
      }
    }

    private fun quantize(i: Int) = when (i) {
      in 46..135 -> 90
      in 136..225 -> 180
      in 226..315 -> 270
      else -> 0
    }

    abstract fun onRotationChanged(degrees: Int)
  }
}
