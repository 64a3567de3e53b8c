package app;

public final class CharRangeInfo {
    public int first;
    public int fifth;
    public char firstChar;
    public int fourth;
    public int second;
    public char secondChar;
    public int third;
}
