package o;

public final class PageRange
{
    public int count;
    public int pageIndex;
}
