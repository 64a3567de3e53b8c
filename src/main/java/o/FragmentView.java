package o;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.prirero.android.helpers.ThemeHelper;

/**
 * The view side of a nav screen: the screen's root view, the document it shows and the fragment
 * that hosts it (null once the references are cleared).
 */
public abstract class FragmentView<D, F extends Fragment> {

    protected final ThemeHelper themeHelper = ThemeHelper.getInstance();
    public final D doc;
    public F fragment;
    private final View rootView;

    public FragmentView(F fragment, D doc, View view) {
        this.fragment = fragment;
        this.doc = doc;
        this.rootView = view;
    }

    public final View getRootView() {
        return rootView;
    }

    public final F getFragment() {
        return fragment;
    }

    /** The fragment the view is shown in; throws once the references are cleared. */
    public final F getHostFragment() {
        if (fragment == null) throw new IllegalStateException("The view is no longer attached to its fragment");
        return fragment;
    }

    public abstract ViewHolder getHolder();

    public void applyTheme() {
    }

    /** Applies the theme again after it changed. */
    public void reTheme() {
        applyTheme();
    }

    public void clearReferences() {
        fragment = null;
    }

    public abstract static class ViewHolder {
        public final View view;

        public ViewHolder(View view) {
            this.view = view;
        }
    }
}
