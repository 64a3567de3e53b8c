/*
 * Stand-in for PSPDFKit's view helper (named app.ViewUtils in the tree, defined nowhere) (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package app;

import android.view.View;
import android.view.ViewTreeObserver;

public final class ViewUtils {
    private ViewUtils() {
    }

    public static final class Layout {
        private Layout() {
        }

        /** Runs the action once the view has been laid out (at once when it already has). */
        public static void runOnLayout(View view, Runnable action) {
            if (view.isLaidOut()) {
                action.run();
                return;
            }
            view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    action.run();
                }
            });
        }
    }
}
