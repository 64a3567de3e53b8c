package o;

import java.nio.ByteBuffer;

/**
 * Reads the parts of H.264 parameter-set records that precede a NAL unit.
 */
final class NalUtils {
    private NalUtils() {
    }

    /** The 16-bit big-endian length before each parameter-set NAL unit. */
    static int readNalUnitLength(ByteBuffer data) {
        return ((data.get() & 0xFF) << 8) | (data.get() & 0xFF);
    }
}
