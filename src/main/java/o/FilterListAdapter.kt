/*
 * Expandable list of remote filters in which each group is a filter key with a translated header
 * and a clear action. Each child is one option value shown as a check row, checked according to
 * selections. Clicks leave only through onFilterSelected and onClear. The adapter never changes
 * groups or selections itself, so the owner replaces those lists and calls notifyDataSetChanged to
 * redraw.
 */
package o

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.CheckedTextView
import android.widget.LinearLayout
import android.widget.TextView
import com.fasterxml.jackson.databind.node.NullNode
import com.honda.hondaevents.R
import com.prirero.android.helpers.ContrastModeColor
import com.prirero.android.helpers.ContrastModeHelper
import com.prirero.android.helpers.Themer
import common.TranslationHelper

class FilterListAdapter(private val contrastHelper: ContrastModeHelper) : BaseExpandableListAdapter() {

    var onFilterSelected: ((key: String, value: String) -> Unit)? = null
    var onClear: ((key: String) -> Unit)? = null

    /**
     * Group order and option order come straight from this list, and adapter positions index into
     * it directly.
     */
    var groups: List<Map.Entry<String, List<String>>> = emptyList()

    var selections: List<Map.Entry<String, List<String>>> = emptyList()

    override fun getGroupCount() = groups.size

    override fun getGroup(i: Int) = groups[i].key

    /**
     * IDs are the hash codes of the key and of the option string, which hasStableIds declares
     * fixed across data changes.
     */
    override fun getGroupId(i: Int) = groups[i].key.hashCode().toLong()

    override fun getChildrenCount(i: Int) = groups[i].value.size

    override fun getChild(i: Int, i1: Int) = groups[i].value[i1]

    override fun getChildId(i: Int, i1: Int) = groups[i].value[i1].hashCode().toLong()

    override fun hasStableIds() = true

    override fun getGroupView(i: Int, b: Boolean, convertView: View?, parent: ViewGroup?): View {

        // A recycled row is reused as it is; otherwise parent must be non-null for inflation.
        val view = convertView ?: LayoutInflater.from(parent!!.context).inflate(R.layout.ev_filter_group, parent, false)

        val key = groups[i].key

        Themer.applyBackground(view, NullNode.instance, ContrastModeColor.Background3)

        view.findViewById<TextView>(R.id.header_label)!!.let {
            it.text = TranslationHelper.getInstance().translate("nav_personlist.filters.$key")
            Themer.applyTextStyle("", it, NullNode.instance, ContrastModeColor.Foreground1)
        }

        // The clear listener goes on the label's parent and is set again on every bind, so a
        // recycled header clears the key it now shows.
        view.findViewById<TextView>(R.id.label_clear)!!.let {
            it.text = TranslationHelper.getInstance().translate("filters.clear")
            Themer.applyTextStyle("", it, NullNode.instance, ContrastModeColor.Foreground1)
            (it.parent as? LinearLayout)?.setOnClickListener { notifyClear(key) }
        }

        return view
    }

    override fun getChildView(i: Int, i1: Int, b: Boolean, convertView: View?, parent: ViewGroup?): View {

        val view = (convertView ?: LayoutInflater.from(parent!!.context).inflate(android.R.layout.simple_list_item_multiple_choice, parent, false)) as CheckedTextView

        val key = groups[i].key
        val value = groups[i].value[i1]

        view.text = value
        view.contentDescription = value

        // The check mark is tinted only outside the default appearance.
        if (contrastHelper.appearance != ContrastModeHelper.Appearance.Default) {
            view.checkMarkTintList = ColorStateList.valueOf(contrastHelper.getColor(ContrastModeColor.Foreground1, -1))
        }

        Themer.applyBackground(view, NullNode.instance, ContrastModeColor.Background2)
        Themer.applyTextStyle("", view, NullNode.instance, ContrastModeColor.Foreground1)

        // A new listener per bind captures this row's key and value. The row is then checked when
        // the first selection entry with the group's key lists this value, and a key with no entry
        // leaves all of its options unchecked.
        view.setOnClickListener(FilterClickListener(this, key, value))

        (selections.firstOrNull { it.key == key }?.value ?: emptyList<String>()).contains(value).let { checked ->
            view.isChecked = checked
        }

        return view
    }

    override fun isChildSelectable(i: Int, i1: Int) = true

    fun notifyFilterSelected(key: String, value: String) {
        onFilterSelected?.invoke(key, value)
    }

    fun notifyClear(key: String) {
        onClear?.invoke(key)
    }
}
