/*
 * Base for controllers that drive an Animator subtype. Subclasses implement the prepare, start,
 * update, end, cancel and reset steps, and share a settable listener plus a two-float point array
 * and a one-int result array, each allocated once per instance.
 */
package o;

import android.animation.Animator;

abstract class AnimatorController<T extends Animator> {

    protected final float[] point;
    protected ControllerListener listener;
    protected final int[] result;

    protected AnimatorController() {
        point = new float[2];
        result = new int[1];
    }

    protected final void setListener(ControllerListener listener) {
        this.listener = listener;
    }

    abstract void prepare();

    public abstract void start(AnimationCallbacks.Listener listener);

    abstract void update();

    abstract void end();

    public abstract void cancel();

    public abstract void reset();

}
