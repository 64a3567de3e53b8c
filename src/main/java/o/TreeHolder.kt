/*
 * Plain holders of public mutable fields, with no behaviour of their own. Numbers start at 0,
 * flags at false and arrays or references at null.
 */
package o

class TreeHolder {
    @JvmField
    var runnable: Runnable? = null

    class Tree {
        @JvmField var root: Node? = null

        @JvmField var left = 0

        @JvmField var right = 0

        @JvmField var weight = 0

        @JvmField var height = 0

        @JvmField var size = 0

        @JvmField var leaf = false

        @JvmField var path: IntArray? = null

        @JvmField var rank = 0

        @JvmField var total = 0

        /**
         * Starts as an empty ArrayList and is never replaced, though its contents can change.
         */
        @JvmField
        val nodes: MutableList<Node> = ArrayList()
    }

    class Node {
        @JvmField var count = 0

        @JvmField var min: Int = 0

        @JvmField var max: Int = 0

        @JvmField var index: Int = 0

        @JvmField var level: Int = 0

        @JvmField var ids: IntArray? = null

        @JvmField var start = 0

        @JvmField var end = 0

        @JvmField var visited = false

        @JvmField var depth = 0

        @JvmField var active = false
    }
}
