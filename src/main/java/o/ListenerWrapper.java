/*
 * Callback that passes its stored int and the target, cast to IntervalTransform.Target, to
 * PageChangeListener.access$5100; the source argument is not kept.
 */
package o;

import com.pspdfkit.internal.je;

public final class ListenerWrapper implements je.a {
   private int value;

    public ListenerWrapper(DefaultConfigSource source, int value) {
        this.value = value;
    }

    @Override
    public final void apply(Object target) {
        PageChangeListener.access$5100(this.value, (IntervalTransform.Target)target);
    }
}
