package o;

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

    void setAnimationSpec(AnimationSpec spec);

    AnimatorSet createAnimator();

    void onAnimationCancel();
}
