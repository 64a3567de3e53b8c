package app

import com.google.common.collect.HashMultiset
import com.google.common.collect.Multiset

/** Registry that ImageLoader's task fills: the children recorded per lookup, and a count per lookup. */
object Storage {
    class Registry {
        val entries: MutableMap<Lookup?, ChildList?> = HashMap()
        val counters: Multiset<Lookup?> = HashMultiset.create()
    }
}

/** Key of a Storage.Registry entry. */
class Lookup

/** Value of a Storage.Registry entry. */
class ChildList

object Tasks {
    /** A unit of work run once; its result may be null. */
    interface Task {
        fun run(): Any?
    }
}
