/*
 * Stand-in for PSPDFKit's form editing controller with its listeners (renamed o.FormEditingSource, defined nowhere) (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package o;

import java.util.ArrayList;
import java.util.List;

public class FormEditingSource {
    public interface FormEditingListener {
        void onDisplayFormEditingBar(FormEditingSource source);
    }

    public final List<FormEditingListener> listeners = new ArrayList<>();
}
