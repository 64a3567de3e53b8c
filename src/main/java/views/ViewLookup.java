package views;

import android.view.View;
import android.view.ViewGroup;

/** Finds a view binding's child views by id. */
public final class ViewLookup {
    private ViewLookup() {
    }

    /**
     * Looks the id up under each direct child of rootView in turn, so the root itself is never
     * returned; null when rootView has no children or none holds the id.
     */
    @SuppressWarnings("unchecked")
    public static <T extends View> T findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return (T) found;
            }
        }
        return null;
    }
}
