package o

import android.animation.ObjectAnimator
import android.view.View

/** Animators of a view's scale, vertical position and alpha between two values. */
fun View.scaleXAnimator(from: Float, to: Float): ObjectAnimator = ObjectAnimator.ofFloat(this, View.SCALE_X, from, to)

fun View.scaleYAnimator(from: Float, to: Float): ObjectAnimator = ObjectAnimator.ofFloat(this, View.SCALE_Y, from, to)

fun View.moveYAnimator(from: Float, to: Float): ObjectAnimator = ObjectAnimator.ofFloat(this, View.Y, from, to)

fun View.alphaAnimator(from: Float, to: Float): ObjectAnimator = ObjectAnimator.ofFloat(this, View.ALPHA, from, to)
