/*
 * Stand-in for PSPDFKit's com.pspdfkit.configuration.annotations.AnnotationAggregationStrategy (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package com.pspdfkit.configuration.annotations;

public enum AnnotationAggregationStrategy {
    AUTOMATIC, MERGE_IF_POSSIBLE, SEPARATE
}
