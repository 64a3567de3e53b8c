/*
 * Stand-in for PSPDFKit's ContextualToolbar that can be dragged to another position (renamed o.MovableToolbar, defined nowhere) (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package o;

public interface MovableToolbar {
}
