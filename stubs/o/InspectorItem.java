/*
 * Stand-in for PSPDFKit's PropertyInspectorView, one view of a property inspector (renamed o.InspectorItem, defined nowhere) (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package o;

public interface InspectorItem {
}
