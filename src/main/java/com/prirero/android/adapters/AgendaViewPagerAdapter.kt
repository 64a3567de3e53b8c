package com.prirero.android.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.prirero.android.fragments.agenda.AgendaDayFragment
import com.prirero.android.fragments.agenda.AgendaProvider

/** The agenda's day pages: one AgendaDayFragment per enabled calendar day of the provider. */
class AgendaViewPagerAdapter(
    fm: FragmentManager,
    private val provider: AgendaProvider,
    private val isInOfflineMode: Boolean
) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = provider.numberOfDays

    override fun getItem(position: Int): Fragment =
        AgendaDayFragment.newInstance(provider.calendarIndices[position], isInOfflineMode)

    override fun getItemPosition(`object`: Any): Int = POSITION_NONE

    /** The calendar or filters are loaded again: the pages follow. */
    fun onNavReady() {
        notifyDataSetChanged()
    }
}
