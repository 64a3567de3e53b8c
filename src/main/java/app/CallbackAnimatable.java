package app;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

public interface CallbackAnimatable extends Animatable {

    public abstract class AnimationCallback {
        public void onAnimationStart(Drawable drawable) {
        }

        public void onAnimationEnd(Drawable drawable) {
        }
    }
}
