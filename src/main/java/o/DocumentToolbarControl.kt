/*
 * Holds the toolbar's button views and the Actions.Listener they report to; each button must be
 * assigned before it is read.
 */
package o

import android.widget.ImageView

open class DocumentToolbarControl(@JvmField var listener: Actions.Listener) : Actions {

    lateinit var thumbnailButton: ImageView
    lateinit var gridButton: ImageView
    lateinit var editButton: ImageView
    lateinit var searchButton: ImageView
    lateinit var shareButton: ImageView
    lateinit var qaButton: ImageView
}
