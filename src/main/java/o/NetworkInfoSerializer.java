/*
 * Creates one selectable entry for each LineEndType in the given list, hands those entries to the
 * inherited a constructor, and forwards picks to an optional listener. The entries are built in a
 * static helper because they must exist before super runs, which is before the listener field is
 * assigned. onItemPicked receives a plain Object and casts it back to LineEndType, so any value
 * that reaches it must be one.
 */
package o;

import android.content.Context;
import android.util.TypedValue;

import com.pspdfkit.annotations.LineEndType;
import com.pspdfkit.internal.ne;
import com.pspdfkit.internal.pk;
import com.pspdfkit.internal.views.inspector.views.a;

import java.util.ArrayList;
import java.util.List;

public class NetworkInfoSerializer extends a {
    
    public interface LineEndTypePickedListener {
        void onLineEndTypePicked(NetworkInfoSerializer lineEndTypeInspectorController, LineEndType lineEndType);
    }
    
    private LineEndTypePickedListener listener;
    
    public NetworkInfoSerializer(Context context, String str, List<LineEndType> list, LineEndType lineEndType, boolean z, 
            LineEndTypePickedListener lineEndTypePickedListener) {
        super(context, str, buildItems(context, list, z), lineEndType);
        this.listener = lineEndTypePickedListener;
    }
    
    private static List<a.b<LineEndType>> buildItems(Context context, List<LineEndType> list, boolean z) {
        ArrayList arrayList = new ArrayList();
        pk themeColors = pk.a(context);
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so this turns 2 dp into pixels. On a 2.75 density
        // that gives 5.5, and the int cast truncates it to 5.
        int applyDimension = (int) TypedValue.applyDimension(1, 2.0f, context.getResources().getDisplayMetrics());
        int color = themeColors.a();
        for (LineEndType lineEndType : list) {
            float f = (float) applyDimension;
            // z puts the previewed type on the first line end, otherwise on the second one
            LineEndType lineEndType2 = z ? lineEndType : LineEndType.NONE;
            LineEndType lineEndType3 = !z ? lineEndType : LineEndType.NONE;
            // Each entry pairs an ne, built from the theme color, that width, the shared preview
            // style and the two ends, with the type itself.
            arrayList.add(new a.b(new ne(context, color, f, LineEndPreviewDefaults.previewStyle, lineEndType2, lineEndType3), lineEndType));
        }
        return arrayList;
    }
    
    @Override
    public void onItemPicked(Object obj) {
        LineEndType lineEndType = (LineEndType) obj;
        LineEndTypePickedListener lineEndTypePickedListener = this.listener;
        // With no listener the pick is simply dropped.
        if (lineEndTypePickedListener != null) {
            lineEndTypePickedListener.onLineEndTypePicked(this, lineEndType);
        }
    }
}
