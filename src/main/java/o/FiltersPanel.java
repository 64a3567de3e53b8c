/*
 * Binds a filters layout: the holder finds the expandable filter list and the loading progress bar
 * in the given view group. showLoading then shows the bar and removes the list. A contrast-mode
 * helper is taken from the app-wide dependency instance when each panel is built.
 */
package o;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.honda.hondaevents.R;
import com.prirero.android.helpers.ContrastModeHelper;

import app.AppDependencies;

public class FiltersPanel {

    public final ContrastModeHelper helper = AppDependencies.INSTANCE.getContrastModeHelper();
    public final FiltersHolder holder;

    static {
        // Forces initialization of the shared instance when this class loads.
        AppDependencies instance = AppDependencies.INSTANCE;
    }

    public FiltersPanel(ViewGroup viewGroup) {
        holder = new FiltersHolder(viewGroup);
    }

    public final void showLoading() {
        this.holder.loadingProgressBar.setVisibility(View.VISIBLE);
        // GONE, not INVISIBLE, so the list takes no layout space while loading.
        this.holder.filtersList.setVisibility(View.GONE);
    }

    public final class FiltersHolder extends BaseViewHolder.BaseViews {
        public final ExpandableListView filtersList;
        protected final View loadingProgressBar;

        public FiltersHolder(ViewGroup parent) {
            super(parent);
            // The parent must contain both ids; otherwise findViewById yields null and showLoading
            // throws.
            filtersList = parent.findViewById(R.id.filters_list);
            loadingProgressBar = parent.findViewById(R.id.loading_progressBar);
        }

    }
}
