/*
 * Forwards create calls unchanged to a held TabContainer and returns its result.
 */
package o

import android.hardware.camera2.CameraDevice

/**
 * [Prompt.Opener] that forwards to [container].
 */
class TabContainerDelegate() : Prompt.Opener {
    @JvmField
    var container: TabContainer? = null

    constructor(container: TabContainer) : this() {
        this.container = container
    }

    /**
     * If container was never set, the !! throws NullPointerException.
     */
    override fun create(
        cameraId: CameraDevice,
        request: TextInfo,
        viewCache: List<*>,
    ): AnimatingViewRemoval = container!!.create(cameraId, request, viewCache)
}
