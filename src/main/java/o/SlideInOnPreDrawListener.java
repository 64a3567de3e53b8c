/*
 * Pre-draw listener that slides the holder's message view into place. It shifts the view down by
 * its measured height, then animates it back to zero over 250 ms with decelerating motion.
 */
package o;

import androidx.core.view.ViewCompat;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

public final class SlideInOnPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    private MessageHolder holder;

    public SlideInOnPreDrawListener(MessageHolder holder) {
        this.holder = holder;
    }

    @Override
    public final boolean onPreDraw() {
        TextView messageView = holder.messageView;
        messageView.setTranslationY(messageView.getMeasuredHeight());
        ViewCompat.animate(holder.messageView).translationY(0.0F).setDuration(250L).setInterpolator(new DecelerateInterpolator());
        // Returning true lets the pending draw go ahead.
        return true;
    }
}
