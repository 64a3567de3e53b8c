/*
 * Builds a horizontal row of filter labels and reports which one the user picks. Each constructor
 * calls setup, which adds one themed TextView per FilterType in declaration order and tags each
 * view with its type. setup also hides the TESTING label and marks ALL as selected. A click goes
 * through the shared FilterClickListener, which updates selectedFilter, refreshes each view's
 * selected state and then notifies the listener set by setListener.
 */
package com.prirero.android.eventlist.view

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.PorterDuff
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.util.StateSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.honda.hondaevents.R
import com.prirero.android.helpers.ThemeHelper
import com.prirero.android.helpers.ThemeSet as EventTheme
import androidx.core.content.ContextCompat
import common.TranslationHelper
import common.compatSetStateListAnimator

class EventListFilterLayout : LinearLayout {
    /**
     * Keeps the views in the order they were added; updateSelection walks them to set the selected
     * state.
     */
    private var filterViews = arrayListOf<TextView>()
    private var filterClickListener = FilterClickListener()
    /**
     * The listener is optional; with none set, clicks still change the selection.
     */
    private var listener: OnFilterSelectedListener? = null
    private var selectedFilter = FilterType.ALL

    constructor(context: Context) : super(context) {
        setup()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setup()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setup()
    }

    fun setListener(listener: OnFilterSelectedListener?) {
        this.listener = listener
    }

    private fun setup() {
        filterClickListener = FilterClickListener()
        val theme = ThemeHelper.getInstance().currentTheme()
        addFilters(theme)
        // TESTING is added but hidden, so it cannot be picked here.
        findViewWithTag<View>(FilterType.TESTING)?.apply {
            visibility = View.GONE
        }
        updateSelection()

        gravity = Gravity.CENTER_VERTICAL
        val paddingMetrics = Resources.getSystem().displayMetrics
        // Sets a 16dp left padding from the system density, for example 32 px at density 2.0.
        setPadding((16f * paddingMetrics.density).toInt(), 0, 0, 0)
        selectedFilter = FilterType.ALL
    }

    private fun addFilters(theme: EventTheme) {
        filterViews = arrayListOf()
        addFilterView(FilterType.ALL, "eventslist.filters.all", theme)
        addFilterView(FilterType.TESTING, "eventslist.filters.testing", theme)
        addFilterView(FilterType.ONGOING, "eventslist.filters.ongoing", theme)
        addFilterView(FilterType.FUTURE, "eventslist.filters.future", theme)
        addFilterView(FilterType.PAST, "eventslist.filters.past", theme)
    }

    private fun addFilterView(type: FilterType, key: String, theme: EventTheme) {
        val filterView: TextView = TextView(context).apply {
            isAllCaps = false
            val title: CharSequence = TranslationHelper.getInstance().getString(key)
            text = title
            contentDescription = title
            tag = type
        }
        filterView.setOnClickListener(filterClickListener)

        // Selected text uses the theme's button title color, falling back to -1 when the theme has
        // none; unselected text uses the inactive color resource.
        val fontColor = theme.activationScreens?.path("button")?.path("title")?.path("font_color")?.asText()
        val selectedButtonFontColor = ThemeHelper.getInstance().parseColor(fontColor, -1)
        val states = arrayOf(intArrayOf(android.R.attr.state_selected), IntArray(0))
        val colors = intArrayOf(selectedButtonFontColor, ContextCompat.getColor(context, R.color.event_list_filter_button_inactive_text))
        filterView.setTextColor(ColorStateList(states, colors))
        val attrs = intArrayOf(android.R.attr.selectableItemBackground)
        // Reads the platform ripple from the theme attribute, then recycles the array once the
        // drawable has been taken.
        val typedArray = context.obtainStyledAttributes(attrs)
        val rippleDrawable = typedArray.getDrawable(0)
        typedArray.recycle()

        val selectedStateColor = ThemeHelper.getInstance().parseColor(
            theme.activationScreens?.path("button")?.path("background_color")?.asText(),
            ContextCompat.getColor(context, R.color.colorPrimary)
        )
        val selectedStateDrawable = context.resources.getDrawable(R.drawable.background_event_list_filter_button_selected)
        // SRC_ATOP tints the drawable's own pixels with the theme's background color, or with
        // colorPrimary when the theme has none.
        selectedStateDrawable.setColorFilter(selectedStateColor, PorterDuff.Mode.SRC_ATOP)
        val stateListDrawable = StateListDrawable()

        // StateListDrawable picks the first matching state, so the selected state must be added
        // before the wildcard, or the ripple would always win.
        stateListDrawable.addState(intArrayOf(android.R.attr.state_selected), selectedStateDrawable)
        stateListDrawable.addState(StateSet.WILD_CARD, rippleDrawable)
        // The old state fades out over 200 ms when the selection changes.
        stateListDrawable.setExitFadeDuration(200)

        filterView.background = stateListDrawable
        filterView.elevation = 0f
        filterView.compatSetStateListAnimator(0f)
        filterView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
        val layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        val metrics = Resources.getSystem().displayMetrics
        // Sets a 10dp gap to the right of each label, for example 20 px at density 2.0.
        val margins = (10f * metrics.density).toInt()
        layoutParams.rightMargin = margins
        filterView.layoutParams = layoutParams

        addView(filterView)
        filterViews.add(filterView)
    }

    private fun updateSelection() {
        // Selection is keyed on the view tag, so only the view tagged with selectedFilter ends up
        // selected.
        filterViews.forEach { filterView -> filterView.isSelected = filterView.tag == selectedFilter }
    }

    interface OnFilterSelectedListener {
        fun onFilterSelected(filter: FilterType)
    }

    enum class FilterType {
        ALL,
        TESTING,
        ONGOING,
        FUTURE,
        PAST
    }

    private inner class FilterClickListener : OnClickListener {
        override fun onClick(v: View) {
            // Every label gets its FilterType tag in addFilterView, so the cast holds for these
            // views. Clicking the filter that is already selected returns early and fires no
            // callback.
            val filter = v.tag as FilterType
            if (selectedFilter == filter) {
                return
            }
            selectedFilter = filter
            updateSelection()
            listener?.onFilterSelected(selectedFilter)
        }
    }
}
