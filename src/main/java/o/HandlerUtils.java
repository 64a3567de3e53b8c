package o;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/** View helpers of the agenda screen. */
public final class HandlerUtils {

    private HandlerUtils() {
    }

    /** Clips [view] to a rectangle with corners of [radius] pixels. */
    public static void applyRoundedCorners(View view, final float radius) {
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View v, Outline outline) {
                outline.setRoundRect(0, 0, v.getWidth(), v.getHeight(), radius);
            }
        });
        view.setClipToOutline(true);
    }
}
