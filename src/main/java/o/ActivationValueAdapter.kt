/*
 * Backs a spinner with the activation info's selectable values. Each row inflates a platform
 * single-line layout and shows the value's text, passed through the translation helper together
 * with the i18n table read from BaseActivationPresenter.activationInfo each time a row is drawn.
 * convertView is ignored, so every call inflates a fresh view.
 */
package o

import android.app.Activity as FragmentHost
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import app.BaseActivationPresenter
import com.prirero.android.models.ActivationInfo
import common.TranslationHelper
import common.TranslationHelper as TextResolver

class ActivationValueAdapter(private val host: FragmentHost, val values: List<ActivationInfo.Value>) : BaseAdapter() {

    override fun getCount(): Int {
        return values.size

    }

    /**
     * This is the row for the open list. It shows the same translated text as getView but uses the
     * dropdown item layout.
     */
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val inflater = host.layoutInflater
        val view = inflater.inflate(android.R.layout.simple_spinner_dropdown_item, parent, false)

        val text1 = view.requireViewById<TextView>(android.R.id.text1)
        text1.text = TranslationHelper.getInstance().translate(values[position].text, BaseActivationPresenter.activationInfo.i18n)
        return view
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val inflater = host.layoutInflater
        val view = inflater.inflate(android.R.layout.simple_spinner_item, parent, false)

        val text1 = view.requireViewById<TextView>(android.R.id.text1)
        text1.text = TranslationHelper.getInstance().translate(values[position].text, BaseActivationPresenter.activationInfo.i18n)
        return view
    }

    override fun getItem(position: Int): Any {
        return values[position]
    }

    /**
     * Ids are just the row positions.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
