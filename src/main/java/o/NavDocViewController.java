package o;

import android.view.View;
import android.widget.ProgressBar;

import com.honda.hondaevents.R;
import com.prirero.android.fragments.NavFragment;
import com.prirero.android.models.navdoc.NavDoc;

/**
 * Base of a nav screen's view controller: the fragment, its nav doc and the screen's root view, with
 * the holder of the views it binds. The loading indicator (id loading_progressBar) shows while the
 * screen waits for its data.
 */
public abstract class NavDocViewController<ND extends NavDoc, F extends NavFragment> {

    /** The views every nav screen has: its root and its loading indicator (null when the layout has none). */
    public static class BaseViewHolder {
        public final View contentView;
        public ProgressBar loadingIndicator;

        public BaseViewHolder(View view) {
            this.contentView = view;
            this.loadingIndicator = view.findViewById(R.id.loading_progressBar);
        }
    }

    protected F fragment;
    protected ND navDoc;
    private View view;

    public NavDocViewController(F fragment, ND navDoc, View view) {
        this.fragment = fragment;
        this.navDoc = navDoc;
        this.view = view;
    }

    /** Null once clearReferences has run. */
    public abstract BaseViewHolder getViewHolder();

    /** Sets the views up once the holder is assigned; subclasses bind their content from here. */
    protected void setUpViews() {
    }

    /** Binds the nav doc's content to the views; called by the subclasses' setUpViews. */
    protected void bindContent() {
    }

    /** Drops the fragment, doc and view, so the controller no longer holds the screen. */
    public void clearReferences() {
        fragment = null;
        navDoc = null;
        view = null;
    }

    /** The screen's root view, which the fragment returns from onCreateView. */
    public View contentView() {
        return view;
    }

    public BaseViewHolder baseViews() {
        return getViewHolder();
    }

    public void showLoading() {
        BaseViewHolder holder = getViewHolder();
        if (holder != null && holder.loadingIndicator != null) {
            holder.loadingIndicator.setVisibility(View.VISIBLE);
        }
    }
}
