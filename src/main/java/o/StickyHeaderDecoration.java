package o;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

/**
 * Draws a header above the first item of each run of adjacent items sharing a header id, where id
 * -1 means no header. The topmost header sticks to the top until the next header pushes it up.
 */
public final class StickyHeaderDecoration extends RecyclerView.ItemDecoration {
    private StickyHeaderAdapter adapter;

    /**
     * This class never evicts or rebinds entries, so a header keeps the content bound when it was
     * first created for its id.
     */
    public Map<Long, RecyclerView.ViewHolder> headerViewCache;

    private boolean ready;

    public StickyHeaderDecoration(StickyHeaderAdapter adapt) {
        adapter = adapt;
        headerViewCache = new HashMap<>();
        ready = false;
    }

    @Override
    public void getItemOffsets(Rect outRect,
                               View view,
                               RecyclerView parent,
                               RecyclerView.State state) {
        // A view with no adapter position, such as one being removed, gets no offset.
        int pos = parent.getChildAdapterPosition(view);
        //There is no header to the right and bottom so we only need to set top and left
        //left is not used here
        int top =
                pos != RecyclerView.NO_POSITION && adapter.getHeaderId(pos) != -1 && (pos == 0 || adapter.getHeaderId(
                        pos - 1) != adapter.getHeaderId(pos)) ? getOrCreateHeaderViewHolder(parent,
                        pos).itemView.getHeight() : 0;
        // The header height is reserved as top space so the drawn header does not cover its item;
        // a 48px header moves the item down 48px.
        outRect.set(0, top, 0, 0);

    }

    /**
     * @param parent the RecyclerView the header is measured against
     * @param pos    The adapter's position of this header. This should be the position of any
     *               view for this header (but needs to be the adapter's position).
     * @return The created or cached ViewHolder for the header
     */
    private RecyclerView.ViewHolder getOrCreateHeaderViewHolder(RecyclerView parent, int pos) {
        final long headerId = adapter.getHeaderId(pos);
        if (headerViewCache.containsKey(headerId)) {
            return headerViewCache.get(headerId);
        }
        RecyclerView.ViewHolder holder = adapter.onCreateHeaderViewHolder(parent);
        View header = holder.itemView;
        adapter.onBindHeaderViewHolder(holder, pos);

        //The width is exactly the parent's measured width, the height is unconstrained
        int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getMeasuredWidth(),
                View.MeasureSpec.EXACTLY);
        // UNSPECIFIED lets the header choose its own height; the parent height only fills the size
        // field of the spec.
        int heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getMeasuredHeight(),
                View.MeasureSpec.UNSPECIFIED);

        //Measure the header like a child of the RecyclerView, minus the parent's padding
        int childWidthSepc = ViewGroup.getChildMeasureSpec(widthSpec,
                parent.getPaddingLeft() + parent.getPaddingRight(), header.getLayoutParams().width);
        int childHeightSepc = ViewGroup.getChildMeasureSpec(heightSpec,
                parent.getPaddingTop() + parent.getPaddingBottom(), header.getLayoutParams().height);
        // The header is never added to the view hierarchy, so it must be measured and laid out by
        // hand before getHeight() is non-zero and draw() works.
        header.measure(childWidthSepc, childHeightSepc);
        header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
        headerViewCache.put(headerId, holder);

        return holder;
    }

    @Override
    public void onDrawOver(Canvas canvas,
                           RecyclerView parent,
                           RecyclerView.State state) {
        final int count = parent.getChildCount();
        // Starting at -1 makes the first child with a header always draw, because children with id
        // -1 are skipped.
        long prevHeaderId = -1;

        for (int i = 0; i < count; i++) {
            final View child = parent.getChildAt(i);
            final int pos = parent.getChildAdapterPosition(child);
            if (pos == RecyclerView.NO_POSITION || adapter.getHeaderId(pos) == -1) {
                continue;
            }

            final long headerId = adapter.getHeaderId(pos);
            // Only the first visible child of each run draws the header, which assumes children
            // are in adapter order.
            if (headerId != prevHeaderId) {
                prevHeaderId = headerId;
                View header = getOrCreateHeaderViewHolder(parent, pos).itemView;
                // The matching restore() undoes the translation, so the next header starts from
                // the canvas origin.
                canvas.save();

                final int left = child.getLeft();
                final int headerHeight = header.getHeight();
                int top =
                        ((int) child.getY()) - headerHeight;
                // Only the header of the topmost child is sticky and clamped at 0.
                if (i == 0) {
                    final int count2 = parent.getChildCount();
                    final long currentId = adapter.getHeaderId(pos);
                    // the first header stays on screen unless the next header pushes it up
                    top = Math.max(0, top);
                    // find next view with header and compute the offscreen push if needed
                    for (int j = 1; j < count2; j++) {
                        int adapterPos = parent.getChildAdapterPosition(parent.getChildAt(j));
                        if (adapterPos != RecyclerView.NO_POSITION) {
                            long nextId = adapter.getHeaderId(adapterPos);
                            if (nextId != currentId && nextId != -1) {
                                final View next = parent.getChildAt(j);
                                final RecyclerView.ViewHolder vh =
                                        getOrCreateHeaderViewHolder(parent,
                                                adapterPos);
                                final int offset =
                                        (int) next.getY() - (headerHeight + vh.itemView.getHeight());
                                if (offset < 0) {
                                    top = offset;
                                }
                                break;
                            }
                        }
                    }
                }
                canvas.translate(left, top);
                header.setTranslationX(left);
                header.setTranslationY(top);
                header.draw(canvas);
                canvas.restore();
            }
        }
    }
}
