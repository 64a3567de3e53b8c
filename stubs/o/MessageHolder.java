// Stand-in for the holder of the message view that o/HideMessageRunnable.java and
// o/SlideInOnPreDrawListener.java animate (library type, not served).
package o;

import android.widget.TextView;

public class MessageHolder {
    public TextView messageView;
}
