/*
 * Runs _n rounds of a Feistel mix over the two halves n and y, using round keys w and four lookup
 * tables. It then whitens with the last two keys and writes the swapped halves into result.
 * Decryption reverses w in place and restores it afterwards.
 */
package app;

public final class BlowfishCore {

    public static void transform(int n, int y, boolean encrypt, int _n, int[] w, int[][] tab, int[] result) {
        int temp;
        if (!encrypt) reverseKey(w);
        for (int i = 0; i < _n; i++) {
            temp = n ^ w[i];
            n = y ^ (((tab[0][temp >>> 24] + tab[1][(temp >>> 16) & 0xFF]) ^ tab[2][(temp >>> 8) & 0xFF]) +
                    tab[3][temp & 0xFF]);
            y = temp;
        }

        n ^= w[w.length - 2];
        temp = y ^ w[w.length - 1];
        // Reversing again returns the caller's key array to its original order.
        if (!encrypt) reverseKey(w);

        result[0] = temp;
        result[1] = n;
    }

    private static void reverseKey(int[] key) {
        int n = key.length;
        for (int i = 0; i < n / 2; i++) {
            int aux = key[i];
            key[i] = key[n - i - 1];
            key[n - i - 1] = aux;
        }
    }
}
