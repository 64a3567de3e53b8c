/*
 * Pairs a key with a composable wrapper that draws content inside a transition. Equality and
 * hashing use both fields, so two items match only when their keys and their transition lambdas
 * both compare equal.
 */
package o

import androidx.compose.runtime.Composable

class FadeInFadeOutItem<T>(
    val key: T,
    val transition: @Composable (content: @Composable () -> Unit) -> Unit
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FadeInFadeOutItem<*>) return false

        if (key != other.key) return false
        if (transition != other.transition) return false

        return true
    }

    override fun hashCode(): Int {
        var result = key?.hashCode() ?: 0
        result = 31 * result + transition.hashCode()
        return result
    }

    override fun toString(): String {
        return "FadeInFadeOutAnimationItem(key=$key, transition=$transition)"
    }

}
