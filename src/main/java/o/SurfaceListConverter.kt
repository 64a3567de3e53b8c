package o

import androidx.camera.core.impl.DeferrableSurface

// Split out of RsaEncryptor.kt, where it stood as that class's body: a copy of CameraX's check of a
// capture session's surfaces (CameraX is not served).
class SurfaceListConverter() : SurfaceFutureConverter {
    @JvmField
    var owner: SurfaceOwner? = null

    @JvmField
    var surfaces: List<*>? = null

    constructor(owner: SurfaceOwner?, surfaces: List<*>?) : this() {
        this.owner = owner
        this.surfaces = surfaces
    }

    @Suppress("UNCHECKED_CAST")
    override fun apply(obj: Any?): ResultFuture {
        val deferredSurfaces = this.surfaces
        // Entries line up with surfaces by index, so a null entry names the surface at that index.
        val out = obj as List<Any?>
        // The null check comes first, and only the first null is reported.
        return if (out.contains(null)) {
            val deferrableSurface: DeferrableSurface =
                deferredSurfaces!![out.indexOf(null)] as DeferrableSurface
            FutureUtils.immediateFailedFuture(
                DeferrableSurface.SurfaceClosedException(
                    "Surface closed",
                    deferrableSurface
                )
            )
        } else if (out.isEmpty()) {
            FutureUtils.immediateFailedFuture(
                IllegalArgumentException(
                    "Unable to open capture session without surfaces"
                )
            )
        } else {
            FutureUtils.immediateFuture(out)
        }
    }
}
