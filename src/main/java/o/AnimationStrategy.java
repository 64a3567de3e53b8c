package o;

import com.google.android.material.animation.MotionSpec;
import android.animation.Animator;
import android.animation.AnimatorSet;
import java.util.List;

public interface AnimationStrategy {
    int getMotionSpecResource();

    void performNow();

    void onAnimationEnd();

    void onAnimationStart(Animator animator);

    boolean shouldCancel();

    List<Animator.AnimatorListener> getListeners();

    void setAnimationSpec(MotionSpec spec);

    AnimatorSet createAnimator();

    void onAnimationCancel();
}
