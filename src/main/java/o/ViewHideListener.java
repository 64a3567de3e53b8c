/*
 * Sets the given view to GONE when the listened animation ends, completing fade-outs such as
 * NavPresenter.hideView's.
 */
package o;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

final class ViewHideListener extends AnimatorListenerAdapter {
  private View hiddenView;

  ViewHideListener(View view) {
    this.hiddenView = view;
  }

  @Override public final void onAnimationEnd(Animator animation) {
    hiddenView.setVisibility(View.GONE);
  }
}
