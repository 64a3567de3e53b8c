package o;

import com.prirero.android.ui.inflaters.rowinfo.BaseRowInfo;

/**
 * Row inflater that uses the base behaviour unchanged.
 */
public class BackgroundRowInflater extends BaseRowInflater<BaseRowInflater.RowViewHolder, BaseRowInfo> {}
