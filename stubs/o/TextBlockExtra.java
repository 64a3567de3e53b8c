/*
 * Stand-in for PSPDFKit's extra layout information of a text block (named o.TextBlockExtra in the tree, defined
 * nowhere) (PSPDFKit SDK, not served here): callers only ask whether a block has it.
 */
package o;

public class TextBlockExtra {
}
