/*
 * Lays out contextual toolbar menu items in one row or column: start items run from the leading
 * edge and end items from the trailing edge. setMenuItems splits the given items by their
 * position, swaps out the old child views and leaves the new ones at scale zero, which
 * ItemAnimationSubscriber can animate to full size, reporting completion through an RxJava
 * Completable. onMeasure sizes the view from the content length, and onLayout picks a horizontal
 * or vertical arrangement by comparing width and height. The background style and each item's
 * submenu indicator follow the position resolved from the parent toolbar or menu container.
 */
package o;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.ViewPropertyAnimatorListener;
import androidx.core.view.ViewPropertyAnimatorListenerAdapter;

import com.honda.hondaevents.R;
import com.pspdfkit.internal.l6;
import com.pspdfkit.internal.qq;
import com.pspdfkit.ui.toolbar.ContextualToolbarMenuItem;
import com.pspdfkit.ui.toolbar.ToolbarCoordinatorLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;

public final class ToolbarMenuLayout extends ViewGroup {
    /**
     * Stored rather than applied directly; updateLayout chooses whether it becomes a flat color, a
     * rounded drawable or nothing.
     */
    private int backgroundColor;
    /**
     * 56dp in pixels; used only for a child whose id is the close-button id.
     */
    private int closeButtonSize;
    /**
     * Items whose position is not START; laid out in reverse list order, so the last item sits at
     * the trailing edge.
     */
    private final List<ContextualToolbarMenuItem> endItems;
    /**
     * Recomputed by setMenuItems; when true, measureContentLength reserves closeButtonSize for one
     * slot instead of itemSize.
     */
    private boolean hasCloseButton;
    /**
     * When true the background is transparent and getEdgePadding never returns zero.
     */
    private boolean isSubmenu;
    private int itemSize;
    private final List<ContextualToolbarMenuItem> startItems;

    /** Animates the scale of the given items and completes the emitter once every animation has ended. */
    static final class ItemAnimationSubscriber implements CompletableOnSubscribe {
        /**
         * Emitter of the latest subscription; a new subscribe completes the previous emitter
         * before replacing it, so an earlier subscriber is not left waiting.
         */
        private CompletableEmitter emitter;
        private final List<ContextualToolbarMenuItem> items;
        private final long duration;
        private final boolean show;
        /**
         * Starts at the list size and drops by one on each end or cancel callback; completion
         * fires when it reaches zero, e.g. after the third callback for three items.
         */
        private int remaining;

        ItemAnimationSubscriber(List<ContextualToolbarMenuItem> list, long j, boolean z) {
            this.items = list;
            this.duration = j;
            this.show = z;
            this.remaining = list.size();
        }

        @Override // CompletableOnSubscribe
        public final void subscribe(CompletableEmitter completionEmitter) throws Exception {
            CompletableEmitter previousEmitter = this.emitter;
            if (previousEmitter != null) {
                previousEmitter.onComplete();
            }
            // With no items no callback would ever bring the count to zero, so completion is
            // signalled at once.
            if (this.items.isEmpty()) {
                completionEmitter.onComplete();
                return;
            }
            this.emitter = completionEmitter;
            Iterator<ContextualToolbarMenuItem> it = this.items.iterator();
            while (it.hasNext()) {
                final ContextualToolbarMenuItem next = it.next();
                // ViewCompat.animate returns the view's shared animator, so the listener set below
                // replaces any earlier listener on that item.
                ViewPropertyAnimatorCompat animator = ViewCompat.animate(next);
                boolean z = this.show;
                // show targets scale 1 on both axes and hide targets scale 0.
                ViewPropertyAnimatorCompat scaledAnimator = animator.scaleX(z ? 1.0f : 0.0f);
                float f = z ? 1.0f : 0.0f;
                scaledAnimator.scaleY(f).setDuration(this.duration).setInterpolator(new DecelerateInterpolator()).setListener(new ViewPropertyAnimatorListenerAdapter() {
                    @Override // ViewPropertyAnimatorListenerAdapter
                    public final void onAnimationEnd(View view) {
                        // Callbacks are counted only once an emitter is set.
                        if (ItemAnimationSubscriber.this.emitter != null) {
                            ItemAnimationSubscriber.this.remaining--;
                            if (ItemAnimationSubscriber.this.remaining == 0) {
                                ItemAnimationSubscriber.this.emitter.onComplete();
                            }
                        }
                        // The listener is cleared so later animations on the same shared animator
                        // do not call back into this subscriber.
                        ViewCompat.animate(next).setListener((ViewPropertyAnimatorListener) null);
                    }

                    @Override // ViewPropertyAnimatorListenerAdapter
                    public final void onAnimationCancel(View view) {
                        // A cancel counts like an end, so a cancelled animation cannot stall
                        // completion.
                        if (ItemAnimationSubscriber.this.emitter != null) {
                            ItemAnimationSubscriber.this.remaining--;
                            if (ItemAnimationSubscriber.this.remaining == 0) {
                                ItemAnimationSubscriber.this.emitter.onComplete();
                            }
                        }
                        ViewCompat.animate(next).setListener((ViewPropertyAnimatorListener) null);
                    }
                }).start();
            }
        }
    }

    public ToolbarMenuLayout(Context context) {
        super(context);
        this.startItems = new ArrayList(2);
        this.endItems = new ArrayList(6);
        this.backgroundColor = -16776961;
        this.isSubmenu = false;
        this.itemSize = 0;
        this.closeButtonSize = 0;
        // Both sizes start at zero and are filled here from the display density.
        initSizes(context);
    }

    /**
     * Picks the background and each item's submenu indicator from the resolved position and the
     * current shape.
     */
    private void updateLayout() {
        ToolbarCoordinatorLayout.LayoutParams.Position positionResolvePosition = resolvePosition();
        if (this.isSubmenu) {
            // super is called because this class's own setBackgroundColor calls updateLayout
            // again.
            super.setBackgroundColor(0);
        } else if (getWidth() >= getHeight() && !this.isSubmenu) {
            super.setBackgroundColor(this.backgroundColor);
        } else {
            // Taller-than-wide, non-submenu layouts get a rectangle (shape 0) with all eight
            // corner radius values at 8 pixels, filled with backgroundColor.
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setShape(0);
            gradientDrawable.setCornerRadii(new float[]{8.0f, 8.0f, 8.0f, 8.0f, 8.0f, 8.0f, 8.0f, 8.0f});
            gradientDrawable.setColor(this.backgroundColor);
            ViewCompat.setBackground(this, gradientDrawable);
        }
        for (ContextualToolbarMenuItem contextualToolbarMenuItem : getAllItems()) {
            // TOP or LEFT puts the indicator at bottom right and RIGHT at bottom left; any other
            // value, including null, gives NONE.
            if (positionResolvePosition == ToolbarCoordinatorLayout.LayoutParams.Position.TOP || positionResolvePosition == ToolbarCoordinatorLayout.LayoutParams.Position.LEFT) {
                contextualToolbarMenuItem.MediaBrowserCompat$MediaItem = ContextualToolbarMenuItem.SubmenuIndicatorPosition.BOTTOM_RIGHT;
            } else if (positionResolvePosition == ToolbarCoordinatorLayout.LayoutParams.Position.RIGHT) {
                contextualToolbarMenuItem.MediaBrowserCompat$MediaItem = ContextualToolbarMenuItem.SubmenuIndicatorPosition.BOTTOM_LEFT;
            } else {
                contextualToolbarMenuItem.MediaBrowserCompat$MediaItem = ContextualToolbarMenuItem.SubmenuIndicatorPosition.NONE;
            }
            contextualToolbarMenuItem.AudioAttributesCompatParcelizer();
        }
    }

    /**
     * Falls back to TOP when the parent is neither a ContextualToolbar nor a MenuContainerView, or
     * when the toolbar has no layout params.
     */
    private ToolbarCoordinatorLayout.LayoutParams.Position resolvePosition() {
        ToolbarCoordinatorLayout.LayoutParams.Position position = ToolbarCoordinatorLayout.LayoutParams.Position.TOP;
        if (getParent() instanceof ContextualToolbar) {
            ToolbarCoordinatorLayout.LayoutParams layoutParams = (ToolbarCoordinatorLayout.LayoutParams) ((ContextualToolbar) getParent()).getLayoutParams();
            if (layoutParams == null) {
                return position;
            }
            // RemoteActionCompatParcelizer takes precedence, and position is returned as is when it
            // is null.
            ToolbarCoordinatorLayout.LayoutParams.Position position2 = layoutParams.RemoteActionCompatParcelizer;
            if (position2 != null) {
                return position2;
            }
            // May be null; callers compare by identity, so null gets NONE indicators and nonzero
            // edge padding.
            ToolbarCoordinatorLayout.LayoutParams.Position position3 = layoutParams.position;
            return position3;
        } else {
            return getParent() instanceof MenuContainerView ? ((MenuContainerView) getParent()).getPosition() : position;
        }
    }

    private int getEdgePadding() {
        // Zero only at TOP, outside a submenu, and when l6.a returns false for 540; otherwise the
        // value qq.a returns for 8.
        return (resolvePosition() == ToolbarCoordinatorLayout.LayoutParams.Position.TOP && !this.isSubmenu && !l6.a(getContext(), 540)) ? 0 : qq.a(getContext(), 8);
    }

    private void initSizes(Context context) {
        // Unit 1 is dip, so 48dp and 56dp become truncated pixel sizes, e.g. 96 and 112 at density
        // 2.0.
        this.itemSize = (int) TypedValue.applyDimension(1, 48.0f, context.getResources().getDisplayMetrics());
        this.closeButtonSize = (int) TypedValue.applyDimension(1, 56.0f, context.getResources().getDisplayMetrics());
    }

    final int getSnappedOffset(int i) {
        // Floors the padded offset to a slot index, subtracts a quarter slot and maps back, e.g.
        // itemSize 96, padding 16, input 300: (284/96) floors to 2, 1.75 times 96 is 168, plus 16
        // gives 184.
        return (int) ((this.itemSize * (((int) Math.floor((double) (i - getEdgePadding()) / this.itemSize)) - 0.25d)) + getEdgePadding());
    }

    @Override // android.view.View
    protected final void onLayout(boolean z, int i, int i2, int i3, int i4) {
        boolean z2;
        int i5;
        int height;
        // Only a changed frame refreshes background and indicators.
        if (z) {
            updateLayout();
        }
        // A square view counts as horizontal.
        if (getWidth() >= getHeight()) {
            z2 = true;
        } else {
            z2 = false;
        }
        // The parameter i is reused as each child's left coordinate below.
        int edgePadding = getEdgePadding();
        int i6 = 0;
        boolean z3 = false;
        for (ContextualToolbarMenuItem contextualToolbarMenuItem : this.startItems) {
            // GONE items (8) take no slot and do not advance the slot counter.
            if (contextualToolbarMenuItem.getVisibility() != 8) {
                // Only a close button in the first visible slot gets the larger size. In either
                // orientation, the later start items shift by the size difference.
                if (contextualToolbarMenuItem.getId() == R.id.pspdf__toolbar_close_button && i6 == 0) {
                    z3 = true;
                    i5 = this.closeButtonSize;
                } else {
                    i5 = this.itemSize;
                }
                // With itemSize 96, close button 112 and padding 16, the close button spans 16 to
                // 128 and slot 1 starts at 96 + 16 + 16 = 128.
                int size = (z3 && i6 > 0) ? this.closeButtonSize - i5 : 0;
                if (z2) {
                    i = (i5 * i6) + edgePadding + size;
                } else {
                    // In a column each item is centred across the width, clamped to 0 when the
                    // view is narrower than the item.
                    i = Math.max((getWidth() - i5) / 2, 0);
                }
                int height2 = z2 ? Math.max(0, (getHeight() - i5) / 2) : (i5 * i6) + edgePadding + size;
                i6++;
                contextualToolbarMenuItem.layout(i, height2, i + i5, i5 + height2);
            }
        }
        // Walks end items from last to first, counting slots back from the trailing edge, e.g.
        // width 1000, itemSize 96, padding 16: last item at 888, the one before at 792.
        int size2 = this.endItems.size() - 1;
        int i7 = 0;
        while (size2 >= 0) {
            ContextualToolbarMenuItem contextualToolbarMenuItem2 = this.endItems.get(size2);
            if (contextualToolbarMenuItem2.getVisibility() != 8) {
                if (z2) {
                    i = (getWidth() - (this.itemSize * (i7 + 1))) - edgePadding;
                } else {
                    i = Math.max((getWidth() - this.itemSize) / 2, 0);
                }
                height = z2 ? Math.max(0, (getHeight() - this.itemSize) / 2) : (getHeight() - (this.itemSize * (i7 + 1))) - edgePadding;
                i7++;
                // End items always get an itemSize box, whatever their id.
                contextualToolbarMenuItem2.layout(i, height, i + this.itemSize, this.itemSize + height);
            }
            size2--;
        }
    }

    @Override // android.view.View
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width;
        int contentLength = measureContentLength();
        int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
        // Both dimensions follow the same rule: EXACTLY keeps the spec size, AT_MOST caps it at
        // the content length and UNSPECIFIED uses the content length.
        if (widthMode != View.MeasureSpec.AT_MOST) {
            width = widthMode != View.MeasureSpec.UNSPECIFIED ? widthSize : contentLength;
        } else {
            width = Math.min(widthSize, contentLength);
        }
        int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);
        if (heightMode != View.MeasureSpec.AT_MOST) {
            if (heightMode == View.MeasureSpec.UNSPECIFIED) {
                heightSize = contentLength;
            }
        } else {
            heightSize = Math.min(heightSize, contentLength);
        }
        setMeasuredDimension(width, heightSize);
        int itemSpec = View.MeasureSpec.makeMeasureSpec(this.itemSize, View.MeasureSpec.EXACTLY);
        int closeButtonSpec = View.MeasureSpec.makeMeasureSpec(this.closeButtonSize, View.MeasureSpec.EXACTLY);
        int childCount = getChildCount();
        for (int index = 0; index < childCount; index++) {
            // Every child must be a ContextualToolbarMenuItem, or this cast throws.
            ContextualToolbarMenuItem menuItem = (ContextualToolbarMenuItem) getChildAt(index);
            int childSpec = closeButtonSpec;
            if (menuItem.getId() != R.id.pspdf__toolbar_close_button) {
                childSpec = itemSpec;
            }
            // Each child is measured as an exact square: closeButtonSize for the close-button id,
            // itemSize otherwise.
            menuItem.measure(childSpec, childSpec);
        }
    }

    /**
     * Counts all children, including GONE ones: e.g. four children with a close button give 96 * 3
     * + 112 + 32 = 432; with no children only the two paddings remain.
     */
    final int measureContentLength() {
        int size = getChildCount() - 1;
        return (this.itemSize * size) + (this.hasCloseButton ? this.closeButtonSize : this.itemSize) + (getEdgePadding() << 1);
    }

    @Override // android.view.View
    public final void setBackgroundColor(int i) {
        this.backgroundColor = i;
        updateLayout();
    }

    /**
     * requestLayout lets measuring and edge padding pick up the new value.
     */
    public final void setIsSubmenu(boolean z) {
        this.isSubmenu = z;
        requestLayout();
    }

    public final void setMenuItems(List<ContextualToolbarMenuItem> list) {
        // Old items are captured before the lists are cleared so they can still be removed as
        // views.
        List<ContextualToolbarMenuItem> allItems = getAllItems();
        this.startItems.clear();
        this.endItems.clear();
        this.hasCloseButton = false;
        for (ContextualToolbarMenuItem contextualToolbarMenuItem : list) {
            // Non-short-circuit OR keeps the flag true once any item has the close-button id.
            this.hasCloseButton = (contextualToolbarMenuItem.getId() == R.id.pspdf__toolbar_close_button) | this.hasCloseButton;
            if (contextualToolbarMenuItem.position == ContextualToolbarMenuItem.Position.START) {
                this.startItems.add(contextualToolbarMenuItem);
            } else {
                this.endItems.add(contextualToolbarMenuItem);
            }
        }
        Iterator<ContextualToolbarMenuItem> it = allItems.iterator();
        while (it.hasNext()) {
            ContextualToolbarMenuItem next = it.next();
            // Removed items are reset to full scale before being released.
            removeView(next);
            next.setScaleX(1.0f);
            next.setScaleY(1.0f);
        }
        for (ContextualToolbarMenuItem contextualToolbarMenuItem2 : list) {
            // A view can have only one parent, so each new item is detached first; addView would
            // otherwise throw.
            if (contextualToolbarMenuItem2.getParent() != null) {
                ((ViewGroup) contextualToolbarMenuItem2.getParent()).removeView(contextualToolbarMenuItem2);
            }
            // New items start invisible at scale zero; an item that was also in the old list is
            // reset to 1 above and then set to zero here.
            contextualToolbarMenuItem2.setScaleX(0.0f);
            contextualToolbarMenuItem2.setScaleY(0.0f);
            addView(contextualToolbarMenuItem2);
        }
    }

    public final List<ContextualToolbarMenuItem> getAllItems() {
        // Returns a new list each call, start items before end items, so callers cannot change the
        // layout lists through it.
        ArrayList arrayList = new ArrayList(this.startItems.size() + this.endItems.size());
        arrayList.addAll(this.startItems);
        arrayList.addAll(this.endItems);
        return arrayList;
    }

    @Override // android.view.View
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        // Consumes every touch that reaches this view, so touches do not pass through to views
        // beneath it.
        return true;
    }

    public ToolbarMenuLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.startItems = new ArrayList(2);
        this.endItems = new ArrayList(6);
        this.backgroundColor = -16776961;
        this.isSubmenu = false;
        this.itemSize = 0;
        this.closeButtonSize = 0;
        // Same field setup as the single-argument constructor; the attributes go only to the
        // superclass.
        initSizes(context);
    }

    public ToolbarMenuLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.startItems = new ArrayList(2);
        this.endItems = new ArrayList(6);
        this.backgroundColor = -16776961;
        this.isSubmenu = false;
        this.itemSize = 0;
        this.closeButtonSize = 0;
        // Same setup again, with the default style attribute passed to the superclass as well.
        initSizes(context);
    }
}
