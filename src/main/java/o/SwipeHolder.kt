/*
 * Abstract base that can keep a callback taking SwipeAction.Info, set only through the second
 * constructor.
 */
package o

import com.prirero.android.models.block.SwipeAction

internal abstract class SwipeHolder {

    private var listener: ((SwipeAction.Info) -> Unit)? = null

    constructor()
    constructor(info: (SwipeAction.Info) -> Unit) {
        listener = info
    }
}
