/*
 * A FragmentSource that also exposes its PdfFragment.
 */
package o;

import com.pspdfkit.ui.PdfFragment;

public interface FragmentProvider extends FragmentSource {
  PdfFragment getFragment();
}
