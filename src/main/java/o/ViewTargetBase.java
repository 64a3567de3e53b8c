package o;

import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public abstract class ViewTargetBase<T extends View, Z> implements LoadTarget<Z> {
    private static final int viewTagId = com.honda.hondaevents.R.id.glide_custom_view_target_tag;
    private View.OnAttachStateChangeListener attachStateListener;
    private boolean isAttachStateListenerAdded;
    private final SizeDeterminer sizeDeterminer;
    private T view;

    @Override // o.LoadTarget
    public final void onStart() {
    }

    @Override // o.LoadTarget
    public final void onDestroy() {
    }

    public ViewTargetBase(T t) {
        if (t != null) {
            this.view = t;
            this.sizeDeterminer = new SizeDeterminer(t);
            return;
        }
        throw new NullPointerException("Argument must not be null");
    }

    @Override // o.LoadTarget
    public final DiffCollector getRequest() {
        Object tag = this.view.getTag(com.honda.hondaevents.R.id.glide_custom_view_target_tag);
        if (tag == null) {
            return null;
        }
        if (tag instanceof DiffCollector) {
            return (DiffCollector) tag;
        }
        throw new IllegalArgumentException("You must not pass non-R.id ids to setTag(id)");
    }

    @Override // o.LoadTarget
    public final void setRequest(DiffCollector resource) {
        this.view.setTag(com.honda.hondaevents.R.id.glide_custom_view_target_tag, resource);
    }

    @Override // o.LoadTarget
    public final void getSize(SizeCallback callback) {
        SizeDeterminer sizeDeterminer = this.sizeDeterminer;
        int targetWidth = sizeDeterminer.getTargetWidth();
        int targetHeight = sizeDeterminer.getTargetHeight();
        if (((targetWidth <= 0 && targetWidth != Integer.MIN_VALUE) ? false : true)
                && ((targetHeight <= 0 && targetHeight != Integer.MIN_VALUE) ? false : true)) {
            callback.onSizeKnown(targetWidth, targetHeight);
            return;
        }
        if (!sizeDeterminer.callbacks.contains(callback)) {
            sizeDeterminer.callbacks.add(callback);
        }
        if (sizeDeterminer.preDrawListener == null) {
            ViewTreeObserver viewTreeObserver = sizeDeterminer.view.getViewTreeObserver();
            SizeDeterminer.PreDrawListener preDrawListener = new SizeDeterminer.PreDrawListener(sizeDeterminer);
            sizeDeterminer.preDrawListener = preDrawListener;
            viewTreeObserver.addOnPreDrawListener(preDrawListener);
        }
    }

    @Override // o.LoadTarget
    public final void removeCallback(SizeCallback callback) {
        this.sizeDeterminer.callbacks.remove(callback);
    }

    @Override // o.LoadTarget
    public final void onLoadStarted(Drawable drawable) {
        View.OnAttachStateChangeListener onAttachStateChangeListener = this.attachStateListener;
        if (onAttachStateChangeListener != null && !this.isAttachStateListenerAdded) {
            this.view.addOnAttachStateChangeListener(onAttachStateChangeListener);
            this.isAttachStateListenerAdded = true;
        }
    }

    @Override // o.LoadTarget
    public final void onLoadCleared(Drawable drawable) {
        this.sizeDeterminer.clearCallbacks();
        View.OnAttachStateChangeListener onAttachStateChangeListener = this.attachStateListener;
        if (onAttachStateChangeListener != null && this.isAttachStateListenerAdded) {
            this.view.removeOnAttachStateChangeListener(onAttachStateChangeListener);
            this.isAttachStateListenerAdded = false;
        }
    }

    @Override // o.LoadTarget
    public final void onStop() {
    }

    @Override
    public String toString() {
        return "Target for: " + this.view;
    }

    static final class SizeDeterminer {
        private static Integer maxDisplayLength;
        final List<SizeCallback> callbacks = new ArrayList();
        PreDrawListener preDrawListener;
        final View view;

        static final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
            private final WeakReference<SizeDeterminer> determinerRef;

            PreDrawListener(SizeDeterminer sizeDeterminer) {
                this.determinerRef = new WeakReference<>(sizeDeterminer);
            }

            @Override // android.view.ViewTreeObserver.OnPreDrawListener
            public final boolean onPreDraw() {
                SizeDeterminer sizeDeterminer = this.determinerRef.get();
                if (sizeDeterminer != null) {
                    if (!sizeDeterminer.callbacks.isEmpty()) {
                        int targetWidth = sizeDeterminer.getTargetWidth();
                        int targetHeight = sizeDeterminer.getTargetHeight();
                        if ((targetWidth <= 0 && targetWidth != Integer.MIN_VALUE) ? false : true) {
                            if ((targetHeight <= 0 && targetHeight != Integer.MIN_VALUE) ? false : true) {
                                for (SizeCallback callback : new ArrayList<>(sizeDeterminer.callbacks)) {
                                    callback.onSizeKnown(targetWidth, targetHeight);
                                }
                                sizeDeterminer.clearCallbacks();
                            }
                        }
                    }
                }
                return true;
            }
        }

        SizeDeterminer(View view) {
            this.view = view;
        }

        final void clearCallbacks() {
            ViewTreeObserver viewTreeObserver = this.view.getViewTreeObserver();
            if (viewTreeObserver.isAlive()) {
                viewTreeObserver.removeOnPreDrawListener(this.preDrawListener);
            }
            this.preDrawListener = null;
            this.callbacks.clear();
        }

        final int getTargetHeight() {
            int paddingTop = this.view.getPaddingTop();
            int paddingBottom = this.view.getPaddingBottom();
            ViewGroup.LayoutParams layoutParams = this.view.getLayoutParams();
            return getTargetDimension(this.view.getHeight(), layoutParams != null ? layoutParams.height : 0, paddingTop + paddingBottom);
        }

        final int getTargetWidth() {
            int paddingLeft = this.view.getPaddingLeft();
            int paddingRight = this.view.getPaddingRight();
            ViewGroup.LayoutParams layoutParams = this.view.getLayoutParams();
            return getTargetDimension(this.view.getWidth(), layoutParams != null ? layoutParams.width : 0, paddingLeft + paddingRight);
        }

        private int getTargetDimension(int i, int i2, int i3) {
            int i4 = i2 - i3;
            if (i4 > 0) {
                return i4;
            }
            int i5 = i - i3;
            if (i5 > 0) {
                return i5;
            }
            if (this.view.isLayoutRequested() || i2 != -2) {
                return 0;
            }
            Context context = this.view.getContext();
            if (maxDisplayLength == null) {
                Point point = new Point();
                Object systemService = context.getSystemService("window");
                if (systemService != null) {
                    Display defaultDisplay = ((WindowManager) systemService).getDefaultDisplay();
                    defaultDisplay.getSize(point);
                    maxDisplayLength = Integer.valueOf(Math.max(point.x, point.y));
                } else {
                    throw new NullPointerException("Argument must not be null");
                }
            }
            return maxDisplayLength.intValue();
        }
    }
}
