/*
 * Stand-in for PSPDFKit's holder of the application policy (PSPDFKit.getApplicationPolicy(); renamed o.PolicyHolder in
 * the tree, defined nowhere) (PSPDFKit SDK, not served here): PSPDFKit is never initialised, so it holds the default
 * policy; only the members the tree's code calls.
 */
package o;

import com.pspdfkit.configuration.policy.ApplicationPolicy;

public final class PolicyHolder {
    private static final PolicyHolder INSTANCE = new PolicyHolder(new DefaultPolicy());
    private final ApplicationPolicy policy;

    private PolicyHolder(ApplicationPolicy policy) {
        this.policy = policy;
    }

    public static PolicyHolder getInstance() {
        return INSTANCE;
    }

    public boolean isAllowed(ApplicationPolicy.PolicyEvent event) {
        return policy.write(event);
    }
}
