package o;

import android.view.View;
import android.view.ViewGroup;

/**
 * The app's one view-binding helper: the generated *Binding classes look their views up through it.
 */
public final class ViewFinder {

    private ViewFinder() {
    }

    /**
     * Finds the first descendant of rootView (its direct children first, then each child's subtree)
     * with the given id, or null.
     */
    @SuppressWarnings("unchecked")
    public static <T extends View> T findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        int count = group.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return (T) view;
            }
        }
        return null;
    }

    public static <T extends View> T findChildView(View rootView, int id) {
        return findChildViewById(rootView, id);
    }

    /** As findChildView, for a view the binding cannot do without: a missing one throws, naming its id. */
    public static <T extends View> T requireChildView(View rootView, int id) {
        T view = findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
