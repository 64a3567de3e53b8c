/*
 * Keeps a TextPaint in step with a TextAppearance and asks a weakly held target to redraw. update
 * applies a cached font at once and otherwise loads it asynchronously. fontCallback raises dirty
 * and invalidates the target when a font arrives or loading fails. Because the target is held
 * weakly, the helper does not keep it alive, and each use checks it for null first.
 */
package o;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

import java.lang.ref.WeakReference;

public final class TextAppearanceHelper {
    WeakReference<StateTarget> targetRef;
    public final TextPaint textPaint;
    public final FontCallback fontCallback;
    public boolean dirty;
    public TextAppearance appearance;
    public float textSize;

    public interface StateTarget {

        boolean onStateChange(int[] iArr);

        int[] getState();

        void invalidate();

    }

    public TextAppearanceHelper(StateTarget target) {
        // Flag 1 is Paint.ANTI_ALIAS_FLAG.
        textPaint = new TextPaint(1);
        final TextAppearanceHelper self = this;
        fontCallback = new FontCallback() {
            @Override
            public void onFontRetrieved(Typeface typeface, boolean b) {
                // A true second argument leaves everything untouched; only a false one marks dirty
                // and invalidates.
                if (b) {
                    return;
                }
                self.dirty = true;
                StateTarget target = self.targetRef.get();
                if (target != null) {
                    target.invalidate();
                }
            }

            @Override
            public void onFontRetrievalFailed(int i) {
                self.dirty = true;
                StateTarget target = self.targetRef.get();
                if (target != null) {
                    target.invalidate();
                }
            }
        };
        dirty = true;
        targetRef = new WeakReference<>(null);
        targetRef = new WeakReference<>(target);
    }

    public void update(TextAppearance appearance, Context context) {
        // Identity check: passing the same instance again skips all work, including the redraw.
        if (this.appearance == appearance) {
            return;
        }
        this.appearance = appearance;
        if (appearance != null) {
            TextPaint paint = textPaint;
            FontCallback fontCallback = this.fontCallback;
            boolean isFallbackIdDefined = false;
            // A fontId of 0 skips the cache lookup and takes the asynchronous path.
            if (appearance.fontId != 0
                    ? FontCache.getCachedFont(context, appearance.fontId) != null
                    : false) {
                isFallbackIdDefined = true;
            }
            // A cached font is applied right away, otherwise it is loaded asynchronously
            if (isFallbackIdDefined) {
                appearance.updateDrawState(paint, appearance.resolveTypeface(context));
            } else {
                appearance.updateDrawStateAsync(context, paint, fontCallback);
            }
            StateTarget target = targetRef.get();
            if (target != null) {
                textPaint.drawableState = target.getState();
            }
            // Runs on both paths, after the target's drawable state is copied into the paint.
            appearance.fetchFont(context, textPaint, fontCallback);
            dirty = true;
        }
        // Also reached when appearance is null, so clearing the appearance still invalidates the
        // target and refreshes its state.
        StateTarget target = targetRef.get();
        if (target != null) {
            target.invalidate();
            target.onStateChange(target.getState());
        }
    }
}
