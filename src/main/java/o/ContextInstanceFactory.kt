package o

import android.content.Context

object ContextInstanceFactory {

    // Combines the shared part with the part built for the context, then hands the result to the companion's shared instance
    @JvmStatic
    fun create(context: Context): getPopExitAnim {
        // Throws ClassCastException if the shared value is not a getSharedElementEnterTransition.
        val shared = getTargetRequestCode.write as getSharedElementEnterTransition
        val contextual = getPopExitAnim.IconCompatParcelizer.write(context)
        return getPopExitAnim.IconCompatParcelizer.IconCompatParcelizer.write(
            getSharedElementReturnTransition(shared, contextual),
        )
    }
}
