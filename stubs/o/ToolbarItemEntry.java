/*
 * Stand-in for PSPDFKit's MenuItem of a contextual toolbar's grouping preset: one item id, or a group id with the item ids it holds (renamed o.ToolbarItemEntry, defined nowhere) (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package o;

public class ToolbarItemEntry {
    public ToolbarItemEntry(int id) {
        this(id, null);
    }

    public ToolbarItemEntry(int id, int[] items) {
    }
}
