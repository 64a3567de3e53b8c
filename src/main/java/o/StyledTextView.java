package o;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.pspdfkit.internal.ye;

public class StyledTextView extends androidx.appcompat.widget.AppCompatTextView {
	public StyledTextView(Context context) {
		super(context);
	}

	public StyledTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		applyTextAttribute(context, attrs, 0);
	}

	public StyledTextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		applyTextAttribute(context, attrs, defStyleAttr);
	}

	private void applyTextAttribute(Context context, AttributeSet attrs, int defStyleAttr) {
		if (attrs == null || isInEditMode()) {
			return;
		}

		int[] attributes = {android.R.attr.text};

		TypedArray themeAttributes = context.getTheme().obtainStyledAttributes(attrs, attributes, defStyleAttr, 0);
		final int textResId = themeAttributes.getResourceId(0, -1);
		if (textResId >= 0) {
			setText(ye.a(context, textResId, this));
		}

		themeAttributes.recycle();
	}
}
