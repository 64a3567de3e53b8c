/*
 * Stand-in for PSPDFKit's PropertyInspectorController, the host an inspector view is bound to (renamed
 * o.InspectorController, and o.InspectorHost / o.InspectorContext in Batch and FontPreviewView, defined nowhere)
 * (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package o;

public interface InspectorController {
}
