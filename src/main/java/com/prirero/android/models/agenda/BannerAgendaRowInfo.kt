/*
 * Renders a banner row in the agenda from the JSON-mapped banner URL and the inherited title,
 * start and end texts. The image view is shown, then loaded asynchronously, and hidden again if
 * loading fails. The info layout is visible only when at least one of title, start or end is
 * non-empty. The title's left margin is widened when a time is present.
 */
package com.prirero.android.models.agenda

import android.graphics.Typeface
import android.text.TextUtils
import android.widget.RelativeLayout
import com.fasterxml.jackson.annotation.JsonProperty
import com.prirero.android.adapters.recyclerviews.AgendaDayRecyclerAdapter
import app.ImageLoader
import common.ViewVisibility
import o.dpToPx

/**
 * A banner row in the Agenda
 */
class BannerAgendaRowInfo : BaseAgendaRowInfo() {

    /**
     * Read from the "banner_url" JSON field; it stays null when the field is absent.
     */
    @JsonProperty("banner_url")
    private val bannerUrl: String? = null


    override fun bindToViewHolder(holder: AgendaDayRecyclerAdapter.BaseAgendaRowViewHolder, position: Int, simpleDayInfo: String) {
        // Any other holder type is ignored, so the row is left untouched.
        if (holder !is AgendaDayRecyclerAdapter.BannerAgendaViewHolder) {
            return
        }
        val binding = holder.binding

        // Reset to visible on every bind, because a recycled holder may still be hidden from an
        // earlier failed load.
        ViewVisibility.setVisible(binding.image, true)
        ImageLoader.load(bannerUrl, binding.image, object : ImageLoader.ImageLoadCallback() {
            override fun onLoadingFailed(e: Exception?) {
                ViewVisibility.hide(binding.image)
            }
        })

        ViewVisibility.setVisible(binding.bannerInfoLayout, hasElements())
        binding.title.text = title
        val params = binding.title.layoutParams as RelativeLayout.LayoutParams
        // For example, start "09:00" with an empty end gives 80dp, while empty start and end give
        // 8dp.
        params.leftMargin = dpToPx(if (hasTimes()) 80f else 8f).toInt()
        binding.title.layoutParams = params
        binding.startTime.text = start
        binding.endTime.text = end
        binding.title.setTypeface(Typeface.DEFAULT, Typeface.BOLD)
    }

    private fun hasElements() = !TextUtils.isEmpty(title)
            || !TextUtils.isEmpty(start)
            || !TextUtils.isEmpty(end)

    private fun hasTimes() = !TextUtils.isEmpty(start) || !TextUtils.isEmpty(end)

    companion object {

        //id to allow serialization
        private const val serialVersionUID = 7184085102234557863L
    }

}
