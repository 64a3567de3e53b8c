/*
 * On subscription, animates the source from the start value to the end value over 150 ms with the
 * supplied interpolator, then completes the emitter.
 */
package o;

import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

public final class FadeObservable implements OnSubscribe {
    private final AnimationTarget source;
    private final int startValue;
    private final int endValue;
    private final long duration;
    private Interpolator interpolator;

    public FadeObservable(AnimationTarget source, int start, int end, Interpolator interpolator) {
        this.source = source;
        this.startValue = start;
        this.endValue = end;
        this.duration = 150L;
        this.interpolator = new LinearInterpolator();
        this.interpolator = interpolator;
    }

    @Override
    public final void subscribe(Emitter emitter) throws Exception {
        // Only onComplete is signalled, from the animation's end action, so subscribers receive no
        // items and finish only after the fade ends.
        HandlerUtils.animate(this.source).from((float)this.startValue).to(this.endValue).setDuration(this.duration).setInterpolator(this.interpolator).withEndAction(emitter::onComplete);
    }
}
