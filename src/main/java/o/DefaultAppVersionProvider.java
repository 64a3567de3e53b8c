/*
 * Fills in default arguments for showDialog. With a null super-call marker it forwards title,
 * message and confirm text, plus an empty string and null for the last two parameters. Any
 * non-null marker throws UnsupportedOperationException.
 */
package o;

import com.android.tools.r8.annotations.SynthesizedClassV2;

@SynthesizedClassV2(kind = 7, versionHash = "15f1483824cf4085ddca5a8529d873fc59a8ced2cbce67fb2b3dd9033ea03442")
public final class DefaultAppVersionProvider
{
    public static void showDialogWithDefaults(final app.ItemProvider.MainView presenter, final String title, final String message, final String confirmText, final Object superCall) {
        if (superCall == null) {
            presenter.showDialog(title, message, confirmText, "", null);
            return;
        }
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showDialog");
    }
}
