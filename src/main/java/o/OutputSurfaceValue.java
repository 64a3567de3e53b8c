/*
 * Immutable value holding a Surface, its Size and an image format, with equality and hashing based
 * on those three values.
 */
package o;

import androidx.camera.core.impl.OutputSurface;

import android.util.Size;
import android.view.Surface;

public final class OutputSurfaceValue extends OutputSurface {
    private final Surface surface;
    private final Size size;
    private final int imageFormat;

    public OutputSurfaceValue(Surface surface, Size size, int imageFormat) {
        // Only the surface is checked here, and size and format are stored as given.
        if (surface == null) {
            throw new NullPointerException("Null surface");
        }
        this.surface = surface;
        this.size = size;
        this.imageFormat = imageFormat;
    }

    @Override
    public final Surface getSurface() {
        return this.surface;
    }

    @Override
    public final Size getSize() {
        return this.size;
    }

    @Override
    public final int getImageFormat() {
        return this.imageFormat;
    }

    @Override
    public final String toString() {
        return "OutputSurface{surface=" + this.surface + ", size=" + this.size + ", imageFormat=" + this.imageFormat + "}";
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Compares through the getters, so any OutputSurface subclass holding the same three
        // values counts as equal.
        if (obj instanceof OutputSurface) {
            OutputSurface other = (OutputSurface) obj;
            return this.surface.equals(other.getSurface()) && this.size.equals(other.getSize()) && this.imageFormat == other.getImageFormat();
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each field is XOR-ed in and then multiplied by 1000003, with int overflow wrapping. For
        // surface hash s, size hash z and format f, the result is ((s ^ 1000003) * 1000003 ^ z) *
        // 1000003 ^ f. It uses the same three fields as equals.
        return ((((this.surface.hashCode() ^ 1000003) * 1000003) ^ this.size.hashCode()) * 1000003) ^ this.imageFormat;
    }
}
