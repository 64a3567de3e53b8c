// Stand-in for the markdown theme that o/IndentSpan.java draws with (Markwon's MarkwonTheme, whose
// fields the served class keeps protected): the sizes the span reads.
package o;

public class SpanTheme {
    public int blockMargin;
    public int strokeWidth;
}
