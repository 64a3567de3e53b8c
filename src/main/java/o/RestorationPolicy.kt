/*
 * resolve turns the restoring Context and the base parameters into a RestorationConfig.
 */
package o

import android.content.Context

interface RestorationPolicy {
    fun resolve(
        restoringContext: Context,
        baseConfig: RestorationConfig.Params
    ): RestorationConfig
}
