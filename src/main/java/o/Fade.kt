package o

data class Fade(val alpha: Float, val animationSpec: ValueAnimationSpec<Float>)
