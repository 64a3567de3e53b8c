/*
 * Holds three public size counters and two static helpers. One helper reverses an int array in
 * place, and the other mixes a word through four substitution tables.
 */
package o;

public final class WordState {
    public int blockWords;
    public int keyWords;
    public int rounds;

    public static void reverseWords(int[] iArr) {
        // Swaps pairs from both ends toward the middle, so an odd length leaves the center alone;
        // for example, length 5 swaps 0↔4 and 1↔3.
        for (int i = 0; i < iArr.length / 2; i++) {
            int i2 = iArr[i];
            iArr[i] = iArr[(iArr.length - i) - 1];
            iArr[(iArr.length - i) - 1] = i2;
        }
    }

    // Combines four substitution-box lookups, one per byte of the input
    public static int tableMix(int partialRound) {
        SubstitutionBoxes tables = SubstitutionBoxes.instance;
        // The top byte needs no mask because >>> 24 already yields 0 to 255.
        return ((tables.boxes[0][partialRound >>> 24] + tables.boxes[1][(partialRound >>> 16) & 255]) ^ tables.boxes[2][(partialRound >>> 8) & 255]) + tables.boxes[3][partialRound & 255];
    }
}
