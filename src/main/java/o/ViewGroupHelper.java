package o;

import androidx.core.view.ViewCompat;
import android.os.Build;
import android.view.ViewGroup;

public final class ViewGroupHelper {
  public static int layoutMode(ViewGroup groupView) {
    return Build.VERSION.SDK_INT >= 18
        ? Api18Impl.getLayoutMode(groupView)
        : ViewGroup.LAYOUT_MODE_CLIP_BOUNDS;
  }

  public static boolean hasTransitionContent(ViewGroup groupView) {
    if (Build.VERSION.SDK_INT >= 21) {
      return Api21Impl.isTransitionGroup(groupView);
    }

    Boolean isSet = (Boolean) groupView.getTag(androidx.transition.R.id.tag_transition_group);
    return ((isSet != null) && isSet)
        || (groupView.getBackground() != null)
        || (ViewCompat.getTransitionName(groupView) != null);
  }

  static class Api18Impl {
    static int getLayoutMode(ViewGroup viewGroup) {
      return viewGroup.getLayoutMode();
    }
  }

  static class Api21Impl {
    static boolean isTransitionGroup(ViewGroup viewGroup) {
      return viewGroup.isTransitionGroup();
    }
  }
}
