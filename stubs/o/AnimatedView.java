// Stand-in for the view whose animated value o/AnimatorUpdater.java sets (library type, not served).
package o;

import android.content.Context;
import android.view.View;

public class AnimatedView extends View {
    public float animatedValue;

    public AnimatedView(Context context) {
        super(context);
    }
}
