/*
 * Shows a horizontal, scrollable row of days and styles each one as selected, unselected or
 * disabled. setDays stores the list and installs a fresh layout manager and adapter. The adapter
 * binds every cell from that list and from selectedPosition. Taps reach the picker's listener only
 * through DayClickListener. The picker never changes selectedPosition itself, so the caller must
 * set it and have the cells rebound for the highlight to move. scrollToSelected does nothing until
 * setDays has created the layout manager.
 */
package app

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.honda.hondaevents.R
import com.prirero.android.helpers.ContrastModeColor
import com.prirero.android.helpers.ContrastModeHelper
import com.prirero.android.models.agenda.DayInfo

open class DayPickerView : RecyclerView {

    /**
     * Null until setDays is called; while it stays null the adapter reports zero items.
     */
    private var days: List<DayInfo>? = null
    private var dayLayoutManager: LinearLayoutManager? = null
    internal var dayListener: OnDayPickedListener? = null
    /**
     * A value of -1 gives no cell the selected colours. DayClickListener reads it to ignore taps
     * on the current day, and the adapter compares each position against it at bind time.
     */
    var selectedPosition = -1

    constructor(context: Context) : super(context) {
        setupView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setupView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        setupView(context)
    }

    /**
     * Every constructor ends here. The default RecyclerView item animator is present at this
     * point, so the !! holds. Change and move animations are shortened to 100 ms.
     */
    private fun setupView(context: Context) {
        setBackgroundColor(context.resources.getColor(android.R.color.white))

        itemAnimator!!.changeDuration = 100
        itemAnimator!!.moveDuration = 100
    }

    interface OnDayPickedListener {
        fun onDayPicked(position: Int)
    }

    open fun setListener(listener: OnDayPickedListener) {
        dayListener = listener
    }

    /**
     * Each call replaces the layout manager and the adapter, so the whole list is rebound. The
     * click listener gets the same list reference that the adapter reads.
     */
    open fun setDays(days: List<DayInfo>) {
        this.days = days

        dayLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        layoutManager = dayLayoutManager

        val dayClickListener = DayClickListener(this, days)
        adapter = DayAdapter(dayClickListener)
    }

    /**
     * Scrolls so the selected cell sits in the middle: the offset is half the view width less half
     * a day's width. For a 1080 px picker and a 120 px day dimension, the offset is 540 - 60 =
     * 480. The cell then spans 480 to 600, around the centre at 540.
     */
    fun scrollToSelected() {
        if (dayLayoutManager != null) {
            val dayWidth = resources.getDimensionPixelSize(2131165284) / 2

            dayLayoutManager?.scrollToPositionWithOffset(selectedPosition, measuredWidth / 2 - dayWidth)
        }
    }

    inner class DayAdapter(private val clickListener: View.OnClickListener) : Adapter<ViewHolder>() {

        private val colors = AppDependencies.contrastModeHelper

        override fun getItemCount(): Int {
            return days?.size ?: 0
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // One click listener serves every cell. It works out which day was tapped from the
            // view's layout position, so cells need no per-position listener.
            val view = LayoutInflater.from(parent.context).inflate(2131624363, parent, false)
            view.setOnClickListener(clickListener)
            return DayViewHolder(view)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // dayText and dayOfWeekText are dereferenced with !!, so the item layout must contain
            // them. The selection view and the container are optional and are skipped by the null
            // check below.
            val dayHolder = holder as DayViewHolder
            val info = this@DayPickerView.days!![position]

            dayHolder.itemView.contentDescription = info.accessibilityText

            dayHolder.dayText!!.text = info.date.toString()
            dayHolder.dayOfWeekText!!.text = info.dayOfWeek

            val enabled = info.isEnabled
            val selected = selectedPosition == position

            // TextViews get a text colour and the other views get a background colour. In the
            // Default appearance these come from app colour resources, with a transparent
            // background when unselected. In any other appearance they come from the contrast
            // helper, falling back to white text or a black background.
            listOf(dayHolder.dayText, dayHolder.dayOfWeekText, dayHolder.selection, dayHolder.dayLayout).forEach { view ->
                if (view != null) {
                    when (view) {
                        is TextView -> {
                            @ColorInt val color = when (selected) {
                                true -> when (colors.appearance) {
                                    ContrastModeHelper.Appearance.Default -> ContextCompat.getColor(context, 2131099794)
                                    else -> colors.getColor(ContrastModeColor.Foreground1, Color.WHITE)
                                }
                                false -> when (colors.appearance) {
                                    ContrastModeHelper.Appearance.Default -> Color.BLACK
                                    else -> colors.getColor(ContrastModeColor.Foreground1, Color.WHITE)
                                }
                            }
                            view.setTextColor(color)
                        }
                        else -> view.setBackgroundColor(
                            when (selected) {
                                true -> when (colors.appearance) {
                                    ContrastModeHelper.Appearance.Default -> ContextCompat.getColor(context, 2131099795)
                                    else -> colors.getColor(ContrastModeColor.Background1, Color.BLACK)
                                }
                                false -> when (colors.appearance) {
                                    ContrastModeHelper.Appearance.Default -> ContextCompat.getColor(context, android.R.color.transparent)
                                    else -> colors.getColor(ContrastModeColor.Background3, Color.BLACK)
                                }
                            }
                        )
                    }
                    // Alpha is set on every bind, in both directions, because holders are recycled
                    // between enabled and disabled days.
                    view.alpha = when (enabled) {
                        true -> 1f
                        false -> 0.38f
                    }
                }
            }

            // Disabled cells also stop handling taps, in addition to the enabled check in
            // DayClickListener. Like alpha, this is reset on each bind for recycled holders.
            dayHolder.itemView.isClickable = info.isEnabled
        }

        inner class DayViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var dayText: TextView?
            var dayOfWeekText: TextView?
            var dayLayout: RelativeLayout?
            var selection: View?

            init {
                // Views are looked up once per holder; any that are missing from the layout stay
                // null.
                dayLayout = itemView.findViewById(R.id.dayLayoutContainer)
                dayText = itemView.findViewById(R.id.day)
                dayOfWeekText = itemView.findViewById(R.id.dayOfWeek)
                selection = itemView.findViewById(R.id.selection)
            }
        }
    }
}
