/*
 * Pairs a show and a hide animator, each inflated from an animator resource and aimed at one view.
 * The hide animator waits for a start delay and makes the view invisible when it ends uncanceled.
 * The pivot is kept as a fraction of the view's measured size. Builder holds the defaults: marker
 * show and hide animations, a 1000 ms delay and a centred pivot. DefaultBuilder turns those
 * settings into a plain instance.
 */
package o;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.view.View;

public final class ShowHideAnimation {
    public View view;
    public AnimatorSet hideAnimator;
    public AnimatorSet showAnimator;
    private float pivotXFraction;
    private float pivotYFraction;

    protected ShowHideAnimation(View v, int showAnimRes, int hideAnimRes, float pivotX, float pivotY, int startDelay) {
        this.view = v;
        this.pivotXFraction = pivotX;
        this.pivotYFraction = pivotY;
        // The cast requires each resource's root to be a set, and the start delay is applied to
        // the hide animation only.
        this.hideAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(v.getContext(), hideAnimRes);
        this.hideAnimator.setStartDelay(startDelay);
        this.hideAnimator.setTarget(v);
        this.showAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(v.getContext(), showAnimRes);
        this.showAnimator.setTarget(v);
        // Hiding is tied to the end of the hide animator, so canceling it leaves the view visible.
        this.hideAnimator.addListener(new HideOnEndListener(v));
        updatePivot();
    }

    public void updatePivot() {
        // Pivots come from measured size, so before the first measure they are 0. For a
        // 200-pixel-wide view at 0.5 the pivot is 100. Call this again after layout.
        this.view.setPivotX(this.pivotXFraction * this.view.getMeasuredWidth());
        this.view.setPivotY(this.pivotYFraction * this.view.getMeasuredHeight());
    }

    public static final class DefaultBuilder extends Builder<ShowHideAnimation> {
        public DefaultBuilder(View view) {
            super(view);
        }

        @Override
        public final ShowHideAnimation build() {
            return new ShowHideAnimation(this.view, this.showAnimRes, this.hideAnimRes, this.pivotX, this.pivotY, this.startDelay);
        }
    }

    public abstract static class Builder<T extends ShowHideAnimation> {
        protected final View view;

        protected int showAnimRes = R.animator.marker_extra_show_anim;
        protected int hideAnimRes = R.animator.marker_extra_hide_anim;
        /**
         * Milliseconds before the hide animation starts.
         */
        protected int startDelay = 1000;
        protected float pivotX = 0.5f;
        protected float pivotY = 0.5f;


        public Builder(View view) {
            this.view = view;
        }

        /**
         * Moves the pivot to the right edge: 1.0 times the measured width.
         */
        public final Builder<T> pivotXFull() {
            this.pivotX = 1.0f;
            return this;
        }

        /**
         * Moves the pivot to the bottom edge, the vertical counterpart of pivotXFull.
         */
        public final Builder<T> pivotYFull() {
            this.pivotY = 1.0f;
            return this;
        }

        public abstract T build();
    }
}
