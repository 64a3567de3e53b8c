/*
 * Declares a foldable-screen contract on top of ScreenFeature, asking implementers for the current
 * orientation and whether the screen is folded. Orientation and FoldState are closed sets of named
 * values: private constructors leave the companion constants as the only instances, and toString
 * returns each value's label.
 */
package common

/***
 * Contract describing common foldable screen interactions
 */
interface FoldFeature : ScreenFeature {
    //#region Inner Classes

    /***
     * Set of device orientations which can interact with foldable screen
     */
    class Orientation private constructor(private val description: String) {
        /**
         * Hands its stored direction to Direction.process when run; the public constructor sets
         * the direction before the runnable can be used.
         */
        class DirectionRunnable : Runnable {
            lateinit var direction: Direction

            private constructor()
            constructor(direction: Direction) {
                this.direction = direction
            }

            override fun run() {
                Direction.process(direction)
            }
        }

        override fun toString() = description

        companion object {
            @JvmField
            val VERTICAL = Orientation("VERTICAL")
            @JvmField
            val HORIZONTAL = Orientation("HORIZONTAL")
        }
    }

    /***
     * Fold positions
     */
    class FoldState private constructor(private val description: String) {
        override fun toString() = description

        /***
         * Simple wrapper around a position
         */
        class Position {
            /**
             * The index is mutable and starts at 0, but the public constructor always assigns the
             * given value.
             */
            @JvmField
            var index = 0

            private constructor()
            constructor(index: Int) {
                this.index = index
            }
        }

        companion object {
            @JvmField
            val FLAT = FoldState("FLAT")
            @JvmField
            val HALF_OPENED = FoldState("HALF_OPENED")
        }
    }
    //#endregion

    fun orientation(): Orientation
    fun isFolded(): Boolean
}
