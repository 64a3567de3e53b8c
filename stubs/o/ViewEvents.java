// Stand-in for Mixpanel's ViewVisitor.OnEventListener (com.mixpanel.android.viewcrawler): the served SDK keeps
// ViewVisitor package-private, so o/ClickReporter cannot reach it.
package o;

import android.view.View;

public final class ViewEvents {
    private ViewEvents() {}

    public interface OnEventListener {
        void onEvent(View view, String name, boolean grouped);
    }
}
