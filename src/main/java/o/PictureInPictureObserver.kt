package o

/** A picture-in-picture window that a close request of its kind ends (write closes it). */
fun interface PictureInPictureObserver {
    fun write()
}
