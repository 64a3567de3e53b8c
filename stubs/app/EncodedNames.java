/*
 * Stand-in for the obfuscator's runtime class app.EncodedNames (defined nowhere in the tree; the protected
 * build supplies it from hidden code). It decodes nothing: its table is empty and decode refuses.
 */
package app;

public final class EncodedNames {
    /** The emptied table of encoded names. */
    public static final byte[] table = new byte[0];

    private EncodedNames() {
    }

    /** Decodes a hidden name into out[0]; the stand-in holds no names and refuses. */
    public static void decode(byte seed, byte offset, byte length, Object[] out) {
        throw new UnsupportedOperationException("no string cipher in this build");
    }
}
