/*
 * Holds the state of a pull-to-refresh gesture: an animated pull distance starting at 0, a
 * crossfade holder, and state flags for refreshing, which starts from the constructor argument,
 * and animating, which starts false.
 */
package o

/**
 * 下拉状态
 */
class PullRefreshState(isRefreshing : Boolean) {

    /**
     * 下拉距离
     */
    val animatable : AnimatedValue<Float, AnimVector>

    init {
        animatable = AnimatedValue(0f, VectorConverters.forFloat(Float.Companion), 0.01f)
    }

    val crossfade : CrossfadeHolder

    init {
        crossfade = CrossfadeHolder()
    }

    /**
     * 是否刷新中
     */
    val refreshing : BooleanState

    /**
     * 标记是否动画中
     */
    val animating : BooleanState

    init {
        refreshing = StateFactory.createState(isRefreshing,null)
        animating = StateFactory.createState(false,null)
    }
}
