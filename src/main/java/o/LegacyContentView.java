package o;

import android.content.Context;
import android.util.AttributeSet;

@Deprecated
public final class LegacyContentView extends BaseContentView {

    public LegacyContentView(Context context) {
        this(context, null);
    }

    public LegacyContentView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
