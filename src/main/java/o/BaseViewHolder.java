package o;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * The views of one screen, held apart from its fragment: themed once they are bound, showing a
 * loading state, and dropped with clearReferences when the fragment's view goes.
 */
public abstract class BaseViewHolder {

	protected View view;

	public BaseViewHolder(Fragment fragment, View view) {
		this.view = view;
	}

	public View getView() {
		return view;
	}

	/** Applies the app's theme to the held views. */
	public void applyTheme() {
	}

	public abstract void showLoading();

	/** Drops the held views so they can be collected. */
	public void clearReferences() {
		view = null;
	}

	/** Views looked up in a screen's root view. */
	public static class BaseViews {

		public View rootView;

		public BaseViews(View view) {
			this.rootView = view;
		}
	}
}
