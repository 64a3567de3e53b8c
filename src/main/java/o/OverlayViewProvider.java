/*
 * Base for providers of overlay views: construction throws InvalidPSPDFKitLicenseException unless
 * uf.j().a() returns true, and subclasses build their views in createViews.
 */
package o;

import android.view.View;

import com.pspdfkit.exceptions.InvalidPSPDFKitLicenseException;
import com.pspdfkit.internal.uf;

import java.util.ArrayList;
import java.util.List;

public abstract class OverlayViewProvider implements ViewProvider {
  public final List<Object> overlays = new ArrayList<>();

  protected OverlayViewProvider() {
    if (!uf.j().a()) {
      throw new InvalidPSPDFKitLicenseException("Using the OverlayViewProvider requires the annotations component.");
    }
  }

  public abstract List<View> createViews();
}
