/*
 * An edit text that draws its own underline and a hint that floats above the text. It reserves
 * room for both by padding more than callers ask for. init, reached from every constructor, reads
 * sizes and colors, sets the padding, and hooks two text watchers and a focus listener. These
 * drive lazily built animators whose listeners sit beside hintScale and animationProgress. onDraw
 * reads those values together with hasError to choose the colors, stroke width, hint position and
 * alpha.
 */
package o;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.pspdfkit.internal.qq;

public class FloatingLabelEditText extends androidx.appcompat.widget.AppCompatEditText {
    private String hint;

    /**
     * Both animators run from 0 to 1 over 300 ms and are created on first use.
     */
    private ValueAnimator hintAnimator;
    private ValueAnimator focusAnimator;

    /**
     * Extra space added to the caller's top and bottom padding; init sizes it from the hint size
     * and the underline offset.
     */
    private int topExtra;
    private int bottomExtra;

    /**
     * In onDraw, hintScale sets the hint's rise and its alpha, so at 0 the hint is invisible.
     * animationProgress, when the view is enabled, scales the alpha further.
     */
    float hintScale;
    float animationProgress;

    /**
     * hintFloated records whether the hint is up, so the watchers animate only on empty and
     * non-empty transitions. hasError is set from outside and cleared by the error watcher.
     */
    boolean hintFloated;
    public boolean hasError;

    private final Paint underlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint hintPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Padding as the caller requested it, without topExtra and bottomExtra.
     */
    private int paddingLeft;
    private int paddingTop;
    private int paddingRight;
    private int paddingBottom;

    private int hintTextSize;
    private int errorColor;
    private int floatingHintColor;
    private int underlineOffset;
    private int primaryColor;

    private ColorStateList hintColors;
    private ColorStateList primaryColors;
    private final ArgbEvaluator colorEvaluator = new ArgbEvaluator();

    /**
     * The internal listener drives the focus animator and then forwards the event to
     * userFocusListener, which holds whatever a caller registered.
     */
    private View.OnFocusChangeListener internalFocusListener;
    private View.OnFocusChangeListener userFocusListener;

    EditTextListener editTextListener;

    public FloatingLabelEditText(Context context) {
        super(context);
        init(context, null, null);
    }

    public FloatingLabelEditText(Context context, String hint) {
        super(context);
        init(context, null, hint);
    }

    public FloatingLabelEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, null);
    }

    public FloatingLabelEditText(Context context, AttributeSet attrs, String hint) {
        super(context, attrs);
        init(context, attrs, hint);
    }

    public FloatingLabelEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, null);
    }

    public FloatingLabelEditText(Context context, AttributeSet attrs, int defStyle, String hint) {
        super(context, attrs, defStyle);
        init(context, attrs, hint);
    }

    /**
     * Lazily creates the animator for the floating hint.
     *
     * @return The {@link #hintAnimator}
     */
    final ValueAnimator getHintAnimator() {
        if (hintAnimator == null) {
            hintAnimator = ValueAnimator.ofFloat(0f, 1f);
            hintAnimator.setDuration(300);
            hintAnimator.addUpdateListener(new HintAnimatorListener(this));
        }
        return hintAnimator;
    }

    /**
     * Lazily creates the animator that runs on focus changes.
     */
    private ValueAnimator getFocusAnimator() {
        if (focusAnimator == null) {
            focusAnimator = ValueAnimator.ofFloat(0f, 1f);
            focusAnimator.setDuration(300);
            focusAnimator.addUpdateListener(new FocusAnimatorListener(this));
        }
        return focusAnimator;
    }

    private void init(Context context, AttributeSet attrs, String hint) {
        // In the layout editor this returns at once, leaving the sizes, padding, colors and
        // listeners unset.
        if (isInEditMode()) {
            return;
        }

        initHint(hint);

        readPaddingAttributes(context, attrs);

        // Example: hintTextSize 12 and underlineOffset 4 reserve 16 px on top and 8 px below.
        topExtra = hintTextSize + underlineOffset;
        bottomExtra = underlineOffset << 1;

        super.setPadding(paddingLeft,
                paddingTop + topExtra,
                paddingRight,
                paddingBottom + bottomExtra);

        // Runs before the watchers are added, so its setText does not trigger them or start the
        // hint animation.
        refreshHintState();

        // Clear the error state and float the hint when the text changes.
        addTextChangedListener(new ErrorTextWatcher(this));
        addTextChangedListener(new HintTextWatcher(this));

        internalFocusListener = (v, hasFocus) -> {
            if (hasFocus) {
                getFocusAnimator().start();
            } else {
                getFocusAnimator().reverse();
            }
            if (userFocusListener != null) {
                userFocusListener.onFocusChange(v, hasFocus);
            }
        };

        // Calls super directly, because this class's override would now store the listener as the
        // caller's instead of installing it.
        super.setOnFocusChangeListener(internalFocusListener);
    }

    private void initHint(String hintText) {
        ViewCompat.setBackground(this, (Drawable) null);

        underlineOffset = getResources().getDimensionPixelSize(2131165790);
        errorColor = ContextCompat.getColor(getContext(), 2131099940);
        floatingHintColor = ContextCompat.getColor(getContext(), 2131099945);
        // A null hint becomes empty, and onDraw then draws no hint.
        hint = hintText == null ? "" : hintText;
        hintTextSize = getResources().getDimensionPixelSize(2131165791);

        // Set the default colors
        applyPrimaryColor(ContextCompat.getColor(getContext(), 2131099925));
        applyHintColor(ContextCompat.getColor(getContext(), 2131099941));

        // Use the default typeface for both the hint and the text
        if (!isInEditMode()) {
            hintPaint.setTypeface(Typeface.DEFAULT);
            setTypeface(Typeface.DEFAULT);
        }
    }

    private void readPaddingAttributes(Context context, AttributeSet attrs) {
        // Individual paddings fall back to the general padding attribute
        final int globalPadding = 0;
        final int padding = android.R.attr.padding;
        final int paddingLeft = android.R.attr.paddingLeft;
        final int paddingTop = android.R.attr.paddingTop;
        final int paddingRight = android.R.attr.paddingRight;
        final int paddingBottom = android.R.attr.paddingBottom;
        int values[] = new int[]{padding,
                paddingLeft,
                paddingTop,
                paddingRight,
                paddingBottom};
        final TypedArray a = context.obtainStyledAttributes(attrs, values);
        // Example: padding 8 dp with only paddingTop 4 dp set gives 8 dp on the left, right and
        // bottom and 4 dp on top.
        final int defaultPadding = a.getDimensionPixelSize(globalPadding, 0);
        this.paddingLeft = a.getDimensionPixelSize(1, defaultPadding);
        this.paddingTop = a.getDimensionPixelSize(2, defaultPadding);
        this.paddingRight = a.getDimensionPixelSize(3, defaultPadding);
        this.paddingBottom = a.getDimensionPixelSize(4, defaultPadding);
        a.recycle();
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // The listener sees every key after super handles it, and the returned value is unchanged.
        boolean consumed = super.onKeyPreIme(keyCode, event);
        if (editTextListener != null) {
            editTextListener.onPreImeKey(event);
        }
        return consumed;
    }

    public void setErrorColor(int resource) {
        errorColor = resource;
        postInvalidate();
    }

    public void setFloatingHintColor(int resource) {
        floatingHintColor = resource;
        postInvalidate();
    }

    public void setHintColor(int color) {
        applyHintColor(color);
        setHintTextColor(hintColors);
        postInvalidate();
    }

    @Override
    public void setOnFocusChangeListener(View.OnFocusChangeListener l) {
        // Until init installs the internal listener, for example in edit mode, listeners go
        // straight to the view. Afterwards they are stored and called from the internal listener.
        if (internalFocusListener == null) {
            super.setOnFocusChangeListener(l);
        } else {
            userFocusListener = l;
        }
    }

    @Override
    public final void setPadding(int left, int top, int right, int bottom) {
        this.paddingTop = top;
        this.paddingBottom = bottom;
        this.paddingLeft = left;
        this.paddingRight = right;

        // Re-adds the reserved extras, so getPaddingTop and getPaddingBottom report the larger
        // values.
        super.setPadding(paddingLeft,
                paddingTop + topExtra,
                paddingRight,
                paddingBottom + bottomExtra);
    }

    public void setPdfEditTextListener(EditTextListener pdfEditTextListener) {
        editTextListener = pdfEditTextListener;
    }

    public void setPrimaryColor(int color) {
        applyPrimaryColor(color);
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int baselineXOffset = 0;
        int baselineX;
        int baseline;

        // Draw the underline, 2dp on error or focus and 1dp otherwise.
        int strokeWidth;

        baselineXOffset = getScrollY();
        // getPaddingBottom includes bottomExtra. Example: height 100, no scroll, caller bottom
        // padding 8 and offset 4 put the underline at 100 - 16 + 4 = 88.
        baseline = getHeight() + baselineXOffset - getPaddingBottom() + underlineOffset;

        if (hasError) {
            underlinePaint.setColor(errorColor);
            strokeWidth = qq.a(getContext(), 2);
        } else if ((isEnabled()) && (hasFocus())) {
            underlinePaint.setColor(primaryColor);
            strokeWidth = qq.a(getContext(), 2);
        } else {
            underlinePaint.setColor(primaryColor);
            strokeWidth = qq.a(getContext(), 1);
        }
        baselineXOffset = getScrollX();
        baselineX = getScrollX();
        // Spans the full width at the scrolled position, so the underline stays in view while the
        // text scrolls.
        canvas.drawRect(baselineXOffset,
                baseline,
                baselineX + getWidth(),
                baseline + strokeWidth,
                underlinePaint);

        // Draw the hint
        if (!TextUtils.isEmpty(hint)) {
            hintPaint.setTextSize(hintTextSize);
            // In the error state the hint is painted with errorColor, otherwise with
            // floatingHintColor.
            if (hasError) {
                hintPaint.setColor((int) colorEvaluator.evaluate(
                        animationProgress * (isEnabled() ? 1f : 0f), errorColor, errorColor));
            } else {
                hintPaint.setColor((int) colorEvaluator.evaluate(
                        animationProgress * (isEnabled() ? 1f : 0f), floatingHintColor, floatingHintColor));
            }

            // Uses the caller's paddingTop, not the padded value. Example: paddingTop 8, size 12
            // and offset 4 put the baseline at 24 when hintScale is 0 and at 20 when it is 1, so
            // the hint rises as it floats.
            int baseline2 = (int) (paddingTop + hintTextSize + underlineOffset - underlineOffset * hintScale
                    + getScrollY());
            float scale = hintScale;
            // Example: hintScale 1 with progress 0, or a disabled view, gives alpha 66 (255 ×
            // 0.26). Enabled with progress 1 gives 255, and hintScale 0 gives 0.
            float alphaMultiplier = 0.26f + (0.74f * animationProgress * (isEnabled() ? 1f : 0f));
            int alpha = (int) ((scale * (255f)) * alphaMultiplier);
            hintPaint.setAlpha(alpha);
            baselineXOffset = getScrollX();
            canvas.drawText(hint, baselineXOffset, baseline2, hintPaint);
        }

        // Called last, so the text is drawn over the underline and the hint.
        super.onDraw(canvas);
    }

    private void applyHintColor(int color) {
        // Same color for the enabled and the default state.
        int hcl[][] = new int[][]{new int[]{android.R.attr.state_enabled}, EMPTY_STATE_SET};
        int hintColor[] = new int[]{color, color};

        hintColors = new ColorStateList(hcl, hintColor);
    }

    private void applyPrimaryColor(int color) {
        primaryColor = color;
        int hcl[][] = new int[][]{new int[]{android.R.attr.state_enabled}, EMPTY_STATE_SET};
        int usc[] = new int[]{color, color};

        primaryColors = new ColorStateList(hcl, usc);
    }

    private void refreshHintState() {
        // Text present at construction shows the hint already floated, without animation, and puts
        // the cursor at the end.
        if (!TextUtils.isEmpty(getText())) {
            setHintTextColor(hintColors);
            setText(getText());
            setSelection(getText().length());

            hintScale = 1f;
            hintFloated = true;
        } else {
            setHintTextColor(hintColors);
        }

        setTextColor(primaryColors);
    }

    /**
     * Callbacks for the clearing of an error, fired by the error watcher, and for every pre-IME
     * key event.
     */
    public interface EditTextListener {
        void onErrorCleared();

        void onPreImeKey(KeyEvent event);
    }
}
