/*
 * Lifecycle owner that can also supply a typeface result; marked deprecated.
 */
package o;

import androidx.lifecycle.LifecycleOwner;

@Deprecated
public interface TypefaceResultListener extends LifecycleOwner {
  TypefaceResult getTypeface();
}
