package common

import android.content.Context

/**
 * The private constructor leaves all three fields uninitialised. Only the injected constructor
 * sets them.
 */
class ExtentHolder private constructor() {
    lateinit var context: Context
    lateinit var extent: ScrollExtent
    lateinit var writeExtent: ScrollExtent

    @Injected
    constructor(context: Context, extent: ScrollExtent, writeExtent: ScrollExtent) : this() {
        this.context = context
        this.extent = extent
        this.writeExtent = writeExtent
    }
}
