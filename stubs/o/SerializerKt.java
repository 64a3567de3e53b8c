// Stand-in for the holder of the two views that o/PersistenceStrategy.java animates (library type,
// not served).
package o;

import android.view.View;

public class SerializerKt {
    public View animatedView;
    public View anchorView;
}
