package o;

import android.content.Context;
import android.util.AttributeSet;

@Deprecated
public final class LegacyRecyclerView extends RecyclerView {

    public LegacyRecyclerView(Context context) {
        this(context, null);
    }

    public LegacyRecyclerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
