package app;

public final class CharRange {
    public char endChar;
    public int endIndex;
    public char startChar;
    public int startIndex;
}
