/*
 * Animator listener that makes a view INVISIBLE when its animation ends normally, and leaves the
 * view alone when the run was canceled.
 */
package o;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

final class HideOnEndListener extends AnimatorListenerAdapter {
    private View view;
    private boolean canceled = false;

    HideOnEndListener(View view) {
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        if (!this.canceled) {
            this.view.setVisibility(4);
        }
        // Cancel is followed by end, so the flag is cleared here and the next run of the animator
        // starts uncanceled.
        this.canceled = false;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        super.onAnimationCancel(animator);
        this.canceled = true;
    }
}
