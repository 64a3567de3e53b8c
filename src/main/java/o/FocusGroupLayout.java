/*
 * Steers keyboard focus among an ordered set of child containers, which are found by id on the
 * first search and cached. From inside a container, a directional move with no default target
 * enters the document container. Forward and backward moves cycle through the list, skipping
 * hidden, transparent or off-screen containers, and take the next one's first focusable view.
 * Every other case falls back to the normal RelativeLayout search.
 */
package o;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.FocusFinder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class FocusGroupLayout extends RelativeLayout {

    /**
     * Cycling order for forward moves; ids not found in this layout are left out of the cache.
     */
    private static final int[] FOCUS_GROUP_IDS = {
        com.honda.hondaevents.R.id.pspdf__toolbar_coordinator,
        com.honda.hondaevents.R.id.pspdf__activity_tab_bar,
        com.honda.hondaevents.R.id.pspdf__activity_fragment_container,
        com.honda.hondaevents.R.id.pspdf__redaction_view,
        com.honda.hondaevents.R.id.pspdf__navigate_back,
        com.honda.hondaevents.R.id.pspdf__navigate_forward,
        com.honda.hondaevents.R.id.pspdf__activity_thumbnail_bar,
    };
    private final Rect visibleRect = new Rect();
    /**
     * Null until the first focusSearch; once built it is never refreshed, so later layout changes
     * do not alter the groups.
     */
    private List<ViewGroup> focusGroups;

    public FocusGroupLayout(Context context) {
        super(context);
    }

    public FocusGroupLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FocusGroupLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public View focusSearch(View focused, int direction) {
        if (focusGroups == null) {
            focusGroups = new ArrayList<>();
            for (int layoutId : FOCUS_GROUP_IDS) {
                ViewGroup layout = findViewById(layoutId);
                if (layout != null) {
                    focusGroups.add(layout);
                }
            }
        }

        ViewGroup currentLayout = findContainingGroup(focused);
        if (currentLayout == null) {
            return super.focusSearch(focused, direction);
        }

        View defaultFocus =
            FocusFinder.getInstance().findNextFocus(this, focused, direction);
        ViewGroup documentView = findViewById(com.honda.hondaevents.R.id.pspdf__activity_fragment_container);

        // The document container is taken only when the default finder has nothing for a
        // directional move; FOCUS_FORWARD from a null view gives its first focusable child.
        if (defaultFocus == null && documentView != null && (direction == FOCUS_UP
            || direction == FOCUS_DOWN
            || direction == FOCUS_LEFT
            || direction == FOCUS_RIGHT)) {
            // special handling: without a directional target, focus moves into the document.
            return FocusFinder.getInstance().findNextFocus(documentView, null, FOCUS_FORWARD);
        }

        int step;
        if (direction == FOCUS_FORWARD) {
            step = 1;
        } else if (direction == FOCUS_BACKWARD) {
            // Stepping by size minus one modulo size moves back one place: with 4 groups, index 0
            // goes to 3 and index 2 goes to 1.
            step = focusGroups.size() - 1;
        } else {
            return super.focusSearch(focused, direction);
        }

        int currentIndex = focusGroups.indexOf(currentLayout);
        int nextIndex = (currentIndex + step) % focusGroups.size();

        // Ends after one full circle, so it terminates when no group yields a target; with a
        // single group it never runs.
        while (nextIndex != currentIndex) {
            ViewGroup newLayout = focusGroups.get(nextIndex);
            // The global visible rect is computed only for visible, non-transparent groups; false
            // means no part of the group is on screen.
            boolean viewVisible = newLayout.getVisibility() == VISIBLE && newLayout.getAlpha() != 0.f;
            boolean drawRectValid = viewVisible ? newLayout.getGlobalVisibleRect(visibleRect) : false;

            if (drawRectValid) {

                // The document container is not searched here; the default search handles it.
                if (newLayout.getId() == com.honda.hondaevents.R.id.pspdf__activity_fragment_container) {
                    return super.focusSearch(focused, direction);
                } else {
                    View childFocus =
                        FocusFinder.getInstance().findNextFocus(newLayout, null, direction);
                    if (childFocus != null) {
                        return childFocus;
                    }
                }
            }

            nextIndex = (nextIndex + step) % focusGroups.size();
        }

        return super.focusSearch(focused, direction);

    }

    // Returns the focus group that is or contains the view, or null.
    private ViewGroup findContainingGroup(View view) {
        // Groups are tested in list order and the first match wins; the upward walk stops at a
        // parent that is not a View, such as the view root.
        for (ViewGroup parent : focusGroups) {
            boolean match = view == parent ? true : false;

            if (!match) {
                View v = view;

                while (v.getParent() != null && v.getParent() instanceof View) {
                    if (v.getParent() == parent) {
                        match = true;
                        break;
                    }
                    v = (View) v.getParent();
                }
            }

            if (match) {
                return parent;
            }
        }
        return null;
    }
}
