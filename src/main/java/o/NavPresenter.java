/*
 * Base for presenters that bind a navigation screen: it keeps the screen's document and fragment,
 * registers itself with the fragment as its nav view, and themes the loading bar and toolbar
 * located by the subclass's views holder. The methods here call getViews() again each time they
 * need it instead of keeping it. showView and hideView fade views in and out using the platform's
 * short animation duration. clearReferences drops the view and fragment references and keeps doc.
 */
package o;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.fasterxml.jackson.databind.JsonNode;
import com.honda.hondaevents.R;
import com.prirero.android.fragments.NavFragment;
import com.prirero.android.helpers.ContrastModeColor;
import com.prirero.android.helpers.ThemeHelper;
import com.prirero.android.helpers.Themer;
import com.prirero.android.models.navdoc.NavDoc;

import common.TranslationHelper;

public abstract class NavPresenter<ND extends NavDoc, F extends NavFragment> extends BaseViewHolder {

	public ND doc;
	public F fragment;
	private int animDuration;

	public NavPresenter(F fragment, ND doc, View view) {
		super(fragment, view);

		this.doc = doc;
		this.fragment = fragment;
		fragment.setNavView(this);
		// Read once at construction and used for every fade in showView and hideView.
		animDuration = app.App.appContext().getResources().getInteger(android.R.integer.config_shortAnimTime);
	}

	public F getFragment() {
		return fragment;
	}

	public abstract ViewsHolder getViews();

	/**
	 * Passes the document's i18n settings, unlike translate, which uses only the string.
	 */
	public final String translateWithDirections(String string) {
		return TranslationHelper.getInstance().translate(string, doc.getI18n());
	}

	public final String translate(String string) {
		return TranslationHelper.getInstance().translate(string);
	}

	/** Listener of this screen's navigation; screens hand one over in navListener(). */
	public interface Listener {
	}

	/** This screen's navigation listener; none by default. */
	public Listener navListener() {
		return null;
	}

	/** Sets the bound views up: themes them. */
	public void setUp() {
		applyTheme();
	}

	@Override public void applyTheme() {
		super.applyTheme();

		// getViews() may be null; only the loading bar is themed here, while toolbar theming is
		// done in applyToolbarTheme.
		if (getViews() == null) {
			return;
		}

		if (getViews().loadingBar != null) {
			JsonNode theme = ThemeHelper.getInstance().getTheme().getDefault();
			Themer.INSTANCE.applyProgressBar("navigation_bar", getViews().loadingBar, theme);
		}
	}

	@Override public final void showLoading() {
		if (getViews().loadingBar != null) {
			getViews().loadingBar.setVisibility(View.VISIBLE);
		}
	}

	protected final void showView(View view) {
		if (view == null) {
			return;
		}

		// stop a possibly running hide animation so its listener does not hide the view when it ends
		view.animate().setListener(null);

		// An already visible view fades back in from its current alpha, so it does not flash back
		// to transparent.
		if (view.getVisibility() == View.VISIBLE) {
			view.animate().alpha(1f).setDuration(animDuration);
			return;
		}

		// Setting alpha to 0 before making the view visible gives a full fade-in from transparent.
		view.setAlpha(0);
		view.setVisibility(View.VISIBLE);
		view.animate().alpha(1f).setDuration(animDuration);
	}

	protected final void hideView(View view) {
		// The view keeps its space until the fade ends, when ViewHideListener sets it to GONE;
		// showView removes this listener so a view shown again does not disappear.
		view.animate().alpha(0f).setDuration(animDuration).setListener(new ViewHideListener(view));
	}

	protected final void applyToolbarTheme() {
		ViewGroup toolbar = getViews().toolbarContainer;
		if (toolbar == null) {
			return;
		}

		Themer.INSTANCE.applyBackgroundTo("tool_bar", getViews().toolbarContainer,
			ThemeHelper.getInstance().getTheme().getNav(doc), ContrastModeColor.Background3);

		// Only an AppCompat Toolbar gets its navigation icon tinted.
		if (toolbar instanceof androidx.appcompat.widget.Toolbar) {
			Themer.INSTANCE.applyNavigationIconTint((androidx.appcompat.widget.Toolbar)toolbar);
		}
	}

	@Override
	public void clearReferences() {
		super.clearReferences();
		// The views and the fragment are cleared only when a views holder exists.
		if (getViews() != null) {
			getViews().loadingBar = null;
			getViews();
			getViews().toolbarContainer = null;
			fragment = null;
		}
	}

	public static class ViewsHolder extends BaseViewHolder.BaseViews {

		public ProgressBar loadingBar;

		protected ViewGroup toolbarContainer;

		public ViewsHolder(View view) {
			super(view);

			// Either lookup yields null when the layout lacks that id, which the null checks in
			// the presenter handle.
			loadingBar = (ProgressBar) rootView.findViewById(R.id.loading_progressBar);
			view.findViewById(R.id.button_container);
			toolbarContainer = (ViewGroup) view.findViewById(R.id.toolbar);
		}
	}
}
