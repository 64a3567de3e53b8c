package o;

public final class SeedExpander {
    // Packs both ints into the first word, then derives the rest with the 1812433253 multiplier
    static long[] expandSeed(int high, int low) {
        long[] seeds = new long[4];
        seeds[0] = ((((long) high) & 4294967295L) << 32) | (((long) low) & 4294967295L);
        for (int index = 1; index < 4; index++) {
            long previous = seeds[index - 1];
            seeds[index] = (previous ^ (previous >> 30)) * 1812433253 + ((long) index);
        }
        return seeds;
    }
}
