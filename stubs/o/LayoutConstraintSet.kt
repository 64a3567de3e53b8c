/*
 * Stand-in for the ConstraintLayout ConstraintSet copy that o/CountdownView.kt names LayoutConstraintSet
 * (the served ConstraintSet 2.1.4 has no two-argument createChain): the served ConstraintSet, plus
 * createChain(ids, weights), a vertical chain of the views between the parent's top and bottom.
 */
package o

import androidx.constraintlayout.widget.ConstraintSet

class LayoutConstraintSet : ConstraintSet() {
    fun createChain(chainIds: IntArray, weights: FloatArray?) {
        createVerticalChain(PARENT_ID, TOP, PARENT_ID, BOTTOM, chainIds, weights, CHAIN_SPREAD)
    }
}
