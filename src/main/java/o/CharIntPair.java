/*
 * Mutable pair of a char and an int index, both public fields, with no validation.
 */
package o;

public final class CharIntPair {
    public char find;
    public int findIndex;
}
