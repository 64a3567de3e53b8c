/*
 * Stand-in for PSPDFKit's internal contract of a drawable provider that names the ids it supports (named
 * app.SupportedIdsProvider in the tree, defined nowhere) (PSPDFKit SDK, not served here): only the member the tree's
 * code implements.
 */
package app;

import java.util.Set;

public interface SupportedIdsProvider {
    Set<Integer> getSupportedIds();
}
