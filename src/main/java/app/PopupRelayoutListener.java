/*
 * Repositions a popup whenever the watched view lays out, centring it on a given point while
 * keeping it a margin inside a bounding width and height. When the view's size has changed, the
 * popup is dismissed and shown again at the new spot. A one-element flag array, whose reference
 * the creator holds, records that such a re-show has happened.
 */
package app;

import android.graphics.PointF;
import android.view.View;

public final class PopupRelayoutListener implements View.OnLayoutChangeListener {
    private PopupController anchorHolder;
    private PointF position;
    private int margin;
    private int boundWidth;
    private int boundHeight;
    private boolean[] shown;

    public PopupRelayoutListener(PopupController popupController, PointF pointF, int i, int i2, int i3, boolean[] zArr) {
        this.anchorHolder = popupController;
        this.position = pointF;
        this.margin = i;
        this.boundWidth = i2;
        this.boundHeight = i3;
        this.shown = zArr;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        PopupController popupController = this.anchorHolder;
        PointF pointF = this.position;
        int i9 = this.margin;
        int i10 = this.boundWidth;
        int i11 = this.boundHeight;
        boolean[] zArr = this.shown;
        int i12 = i3 - i;
        int i13 = i4 - i2;
        // Centre the popup on the position, kept inside the bounds by the margin
        int max = Math.max(i9, Math.min(((int) pointF.x) - (i12 / 2), (i10 - i9) - i12));
        // Same clamping vertically: with bound 500, margin 10, height 100 and y 30, 30 - 50 = -20,
        // min(-20, 390) = -20, max(10, -20) = 10.
        int min = Math.max(i9, Math.min(((int) pointF.y) - (i13 / 2), (i11 - i9) - i13));
        // Passing -1 for both sizes keeps the popup's current width and height.
        popupController.popup.update(max, min, -1, -1, true);
        popupController.popup.setAnimationStyle(com.honda.hondaevents.R.style.PSPDFKit_Animation);
        // Once the flag is set, the animation is cleared before showing, so only the first
        // size-change re-show animates.
        if (i7 - i5 != i12 || i8 - i6 != i13) {
            if (zArr[0]) {
                popupController.popup.setAnimationStyle(0);
            }
            popupController.popup.dismiss();
            popupController.popup.showAtLocation(popupController.anchor.getView(), 0, max, min);
            zArr[0] = true;
        }
    }
}
