/*
 * Makes each RecyclerView row's accessibility info come from the Preference that row shows.
 * getItemDelegate returns a wrapper that first runs the default item delegate, then, when the
 * adapter is a PreferenceGroupAdapter and the row's position is in range, lets that Preference add
 * to the node info. Accessibility actions pass straight through to the default delegate.
 */
package app;

import android.os.Bundle;
import android.view.View;

public final class PreferenceAccessibilityDelegate extends androidx.recyclerview.widget.RecyclerViewAccessibilityDelegate {
  final androidx.recyclerview.widget.RecyclerView recyclerView;
  /**
   * Read through super, so it holds the base item delegate rather than the wrapper this class
   * returns from getItemDelegate.
   */
  final androidx.core.view.AccessibilityDelegateCompat superDelegate = super.getItemDelegate();
  final androidx.core.view.AccessibilityDelegateCompat delegate = new androidx.core.view.AccessibilityDelegateCompat() {
    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, androidx.core.view.accessibility.AccessibilityNodeInfoCompat info) {
      superDelegate.onInitializeAccessibilityNodeInfo(view, info);

      int position = recyclerView.getChildAdapterPosition(view);
      androidx.recyclerview.widget.RecyclerView.Adapter adapter = recyclerView.getAdapter();
      if (!(adapter instanceof androidx.preference.PreferenceGroupAdapter)) {
        return;
      }
      androidx.preference.PreferenceGroupAdapter preferenceGroup = (androidx.preference.PreferenceGroupAdapter) adapter;

      // getChildAdapterPosition gives NO_POSITION (-1) for a view not bound to an adapter row; the
      // range check then yields null and the node keeps only the default info.
      androidx.preference.Preference preference = (position >= 0 && position < preferenceGroup.getItemCount())
              ? preferenceGroup.getItem(position)
              : null;
      if (preference == null) {
        return;
      }
      preference.onInitializeAccessibilityNodeInfo(info);
    }

    @Override
    public final boolean performAccessibilityAction(View host, int action, Bundle args) {
      return superDelegate.performAccessibilityAction(host, action, args);
    }
  };

  public PreferenceAccessibilityDelegate(androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(recyclerView);
    this.recyclerView = recyclerView;
  }

  @Override
  public final androidx.core.view.AccessibilityDelegateCompat getItemDelegate() {
    return delegate;
  }
}
