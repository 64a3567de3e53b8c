/*
 * Base for self-typed builders, where CHILD is the concrete type that copy returns; each builder
 * carries a transition factory that starts as NoTransition's.
 */
package o;

import com.bumptech.glide.request.transition.TransitionFactory;
import com.bumptech.glide.request.transition.NoTransition;

public abstract class BaseRequestBuilder<CHILD extends BaseRequestBuilder<CHILD, TranscodeType>, TranscodeType> implements Cloneable {
    TransitionFactory<? super TranscodeType> transitionFactory = NoTransition.getFactory();

    @Override
    public Object clone() throws CloneNotSupportedException {
        return copy();
    }

    public final CHILD copy() {
        try {
            // Object.clone makes a shallow copy, so the clone shares this builder's
            // transitionFactory reference; the cast to CHILD is unchecked.
            return (CHILD) super.clone();
        } catch (CloneNotSupportedException e) {
            // This cannot happen for a Cloneable class; wrapping it means copy declares no checked
            // exception.
            throw new RuntimeException(e);
        }
    }
}
