package o;

import android.view.animation.Interpolator;

public abstract class PointerEventPass implements Interpolator {
    public abstract float currentValue();
}
