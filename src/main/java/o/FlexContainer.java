/*
 * Contract for a flexbox-style parent that a layout pass queries for its children, padding, flex
 * direction, line limits and child measure specs. The pass hands computed FlexLine lists back
 * through setFlexLines, which replaces the list, or addFlexLine, which appends to it.
 */
package o;

import com.google.android.flexbox.FlexLine;
import android.view.View;
import java.util.List;

public interface FlexContainer {
   int getAlignItems();

   int getChildWidthMeasureSpec(int widthSpec, int padding, int childDimension);

   View getChildAt(int index);

   int getChildCount();

   int getChildHeightMeasureSpec(int heightSpec, int padding, int childDimension);

   int getFlexDirection();

   List<FlexLine> getFlexLines();

   int getFlexItemCount();

   int getLargestMainSize();

   int getItemIndex(View view);

   int getMaxLine();

   int getPaddingBottom();

   int getPaddingEnd();

   int getPaddingLeft();

   int getPaddingRight();

   int getPaddingStart();

   int getPaddingTop();

   int getSumOfCrossSize();

   boolean isMainAxisHorizontal();

   /**
    * Positions one child, given its overall index, its index within the line and the line it
    * belongs to.
    */
   void layoutChild(View view, int index, int indexInFlexLine, FlexLine flexLine);

   View findChildView(int index);

   void setFlexLines(List<FlexLine> flexLines);

   void addFlexLine(FlexLine flexLine);

   int getSmallestMainSize();

   void addViewAt(int position, View view);

   int getDecorationLength(View view, int index, int indexInFlexLine);
}
