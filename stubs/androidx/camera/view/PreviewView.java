/*
 * Stand-in for CameraX's androidx.camera.view.PreviewView (camera-view is not served): the view the
 * camera's preview is shown in. Here it is a plain frame; no camera draws into it.
 */
package androidx.camera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PreviewView extends FrameLayout {
    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
