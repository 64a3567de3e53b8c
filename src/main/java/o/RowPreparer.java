package o;

import com.prirero.android.models.navdoc.RenderableNavDoc;
import com.prirero.android.models.navdoc.RowRenderType;
import com.prirero.android.ui.inflaters.rowinfo.RowInfo;
import com.prirero.android.utils.RenderValues;

public interface RowPreparer<I extends RowInfo>
{
    I preCalculateRow(final RenderValues p0);
    
    void init(final RenderableNavDoc p0, final RowRenderType p1);
}
