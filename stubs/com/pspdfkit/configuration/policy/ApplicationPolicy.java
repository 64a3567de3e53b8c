/*
 * Stand-in for PSPDFKit's com.pspdfkit.configuration.policy.ApplicationPolicy (member names as the tree's decompiled copies call them) (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package com.pspdfkit.configuration.policy;

public abstract class ApplicationPolicy {
    public enum PolicyEvent {
        ANNOTATION_COPY_PASTE_SYSTEM_INTEGRATION, TEXT_COPY_PASTE
    }

    /** Whether the policy allows the event (hasPermissionForEvent). */
    public abstract boolean write(PolicyEvent event);
}
