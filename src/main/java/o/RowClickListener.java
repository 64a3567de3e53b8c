package o;

import android.view.View;

import com.prirero.android.ui.inflaters.rowinfo.BaseRowInfo;

/**
 * Row click listener that keeps a reference to a {@link BaseRowInfo} so that it can be passed to the callback
 * */
public final class RowClickListener implements View.OnClickListener {
	
	private RowActions.Callback callback;
	private BaseRowInfo info;
	
	public RowClickListener(RowActions.Callback callback, BaseRowInfo info){
		this.callback = callback;
		this.info = info;
	}

	@Override
	public final void onClick(View v) {
        RowActions.onRowClick(callback, info);
	}

}
