// Stand-in for the markdown theme that app/BulletItemSpan.java draws with (Markwon's MarkwonTheme,
// whose fields the served class keeps protected): the sizes the span reads.
package app;

public class MarkdownTheme {
    public int blockMargin;
    public int bulletStrokeWidth;
}
