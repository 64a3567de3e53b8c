package com.prirero.android.modules.meeting

import android.widget.Filter

/**
 * A filter that performs no filtering and publishes nothing.
 */
class NoOpFilter internal constructor() : Filter() {

    /**
     * Empty results have count 0 and null values, whatever the input.
     */
    override fun performFiltering(charSequence: CharSequence?): FilterResults = FilterResults()

    /**
     * Results are ignored, so no adapter changes.
     */
    override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults) = Unit

}
