/*
 * Lays out labelled button chips where one chip is selected at a time and at most one shows an
 * appended description. Chips live in a public list that callers fill, and each chip reaches that
 * list through its parent.
 */
package o;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class ChipGroupView extends LinearLayout {
    public List<ChipView> chips;

    /**
     * Selects the given chip first, then clears every other chip in the list by equals, so the
     * chip ends up selected even if it is not in the list.
     */
    public final void selectChip(ChipView chipView) {
        chipView.setSelected(true);
        for (ChipView other : this.chips) {
            if (!other.equals(chipView)) {
                other.setSelected(false);
            }
        }
    }

    public static final class ChipView extends LinearLayout implements View.OnClickListener {
        public final Button button;
        private final String label;

        @Override
        public final void onClick(View view) {
            // Forwards a button tap to the chip's own click handling, so listeners set on the chip
            // fire.
            performClick();
        }

        public ChipView(Context context, String label) {
            super(context);
            this.label = label;
            View view = LayoutInflater.from(getContext()).inflate(2131624012, null);
            Button button = (Button) view.findViewById(com.honda.hondaevents.R.id.button);
            this.button = button;
            view.findViewById(com.honda.hondaevents.R.id.container);
            button.setText(label);
            button.setVisibility(0);
            button.setOnClickListener(this);
            addView(view);
        }

        @Override
        public final void setPadding(int left, int top, int right, int bottom) {
            super.setPadding(left, top, right, bottom);
            Button button = this.button;
            // Shifts padding from the button to the chip: if the button has left padding 24,
            // setPadding(8, …) gives the chip 8 and the button 16, and a second such call leaves
            // the button at 8.
            button.setPadding(button.getPaddingLeft() - left, this.button.getPaddingTop() - top, this.button.getPaddingRight() - right, this.button.getPaddingBottom() - bottom);
        }

        @Override
        public final void setSelected(boolean selected) {
            super.setSelected(selected);
            this.button.setSelected(selected);
        }

        public final void setDefaultText() {
            this.button.setText(this.label);
        }

        public final void setTextDescription(String description) {
            // The parent must be a ChipGroupView; every chip in its list returns to its plain
            // label before this one shows text such as "Date: Today".
            for (ChipView chipView : ((ChipGroupView) getParent()).chips) {
                chipView.setDefaultText();
            }
            this.button.setText(this.label + ": " + description);
        }
    }

    public ChipGroupView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.chips = new ArrayList();
    }
}
