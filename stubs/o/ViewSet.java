// Stand-in for the view group that o/ClientWidth.java holds and o/ClearOnFocusLostListener.java
// clears (library type, not served).
package o;

import android.widget.EditText;

public class ViewSet {
    public EditText inputField;
}
