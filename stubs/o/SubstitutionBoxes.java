// Stand-in for the obfuscator runtime's S-box holder that o/WordState.java mixes with (defined nowhere; the
// protected build supplies it from hidden code). It holds no tables, so nothing is decoded through it.
package o;

public final class SubstitutionBoxes {
    public static final SubstitutionBoxes instance = new SubstitutionBoxes();

    public final int[][] boxes = new int[4][0];

    private SubstitutionBoxes() {
    }
}
