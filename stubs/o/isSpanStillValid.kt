/*
 * Stand-in for o.isSpanStillValid, an obfuscated library class defined nowhere in the tree: the state whose flags
 * FeedPlayerRunnable.run clears (a validity flag and a tracker of flags). It decodes nothing.
 */
package o

class isSpanStillValid {
    @JvmField var read: Boolean = false
    @JvmField val AudioAttributesImplApi21Parcelizer = Tracker()

    class Tracker {
        @JvmField val write: BooleanArray = BooleanArray(0)
        @JvmField var RemoteActionCompatParcelizer: Boolean = false
    }
}
