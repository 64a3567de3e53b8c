/*
 * Backs a fragment pager with a list of session pages, creating one SessionsListFragment per page
 * from the nav doc, that page's rows and the current search text and filters. updateList replaces
 * the pages, addList merges them in and clear empties them, each followed by notifyDataSetChanged;
 * because getItemPosition reports every fragment as gone, the pager then rebuilds all pages.
 * search and filter keep the latest value for fragments created later and broadcast it locally to
 * fragments already alive.
 */
package com.prirero.android.adapters.pagers

import android.content.Context
import android.content.Intent
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager

import com.prirero.android.fragments.SessionsListFragment
import com.prirero.android.fragments.SessionsNavFragment
import com.prirero.android.models.FiltersDocument
import com.prirero.android.models.navdoc.SessionsNavDoc

import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.App
import common.Logger
import common.Logger as AppLogger

/**
 * A null FragmentManager throws here at construction through the non-null assertion.
 */
open class SessionsViewPagerAdapter(
    fm: FragmentManager?,
    protected var mContext: Context?, protected var mNavDoc: SessionsNavDoc?
) : FragmentStatePagerAdapter(fm!!) {

    companion object {
        protected const val TAG = "SessionsViewPagerAdapter"
    }

    @JvmField
    protected var sessionPages: MutableList<SessionsNavFragment.SessionPage> = mutableListOf()

    /**
     * Latest search text, handed with the filters below to every fragment getItem creates, so
     * rebuilt pages start with the current state.
     */
    protected var mSearch: String? = null
    protected var mFiltersDocument: FiltersDocument? = null

    override fun getItem(i: Int): SessionsListFragment {
        // The pager asks only for i below getCount(), so i is a valid index into sessionPages.
        return SessionsListFragment.newInstance(
            mNavDoc,
            sessionPages[i].rows,
            mSearch,
            mFiltersDocument
        )
    }

    override fun getCount(): Int {
        return sessionPages.size
    }

    override fun getPageTitle(position: Int): String? {
        return sessionPages[position].title
    }

    override fun getItemPosition(`object`: Any): Int {
        // -2: no longer a valid position, so the pages get recreated
        return -2
    }

    override fun finishUpdate(container: ViewGroup) {
        // Any exception from the base finishUpdate is reported through Logger and not rethrown.
        try {
            super.finishUpdate(container)
        } catch (nullPointerException: Exception) {
            Logger.report(nullPointerException)
        }
    }

    open fun getSessionPages(): List<SessionsNavFragment.SessionPage> {
        return sessionPages
    }

    /**
     * The text is stored before broadcasting so pages built after this call also get it; live
     * fragments receive it under the extra key "search".
     */
    open fun search(mSearch: String?) {
        this.mSearch = mSearch
        val searchIntent = Intent(SessionsListFragment.SEARCH_RECEIVER)
        searchIntent.putExtra("search", mSearch)
        LocalBroadcastManager.getInstance(App.instance).sendBroadcast(searchIntent)
    }

    open fun filter(filtersDocument: FiltersDocument?) {
        mFiltersDocument = filtersDocument
        val filterIntent = Intent(SessionsListFragment.FILTER_RECEIVER)
        filterIntent.putExtra("filter", filtersDocument)
        LocalBroadcastManager.getInstance(App.instance).sendBroadcast(filterIntent)
    }

    /**
     * A null list throws at addAll after the clear, so the pages are left empty without a notify
     * and the error is logged; an exception from notifyDataSetChanged is logged the same way.
     */
    open fun updateList(list: List<SessionsNavFragment.SessionPage>?) {
        try {
            sessionPages.clear()
            sessionPages.addAll(list!!)
            notifyDataSetChanged()
        } catch (e: Exception) {
            AppLogger.error(TAG, "Fragment not in Fragment manager anymore", e)
        }

    }

    /**
     * Example: with pages A (3 rows) and B, adding A' equal to A with 2 rows plus a new C yields A
     * with 5 rows, B, C. Existing pages grow in place; a null list throws before any change and is
     * logged.
     */
    open fun addList(list: List<SessionsNavFragment.SessionPage>?) {
        try {
            for (sessionPage in list!!) {
                // an equal page already present takes the new rows, otherwise the page is appended
                val existingPage = sessionPages.firstOrNull { sessionPage == it }
                if (existingPage != null) {
                    existingPage.rows.addAll(sessionPage.rows)
                } else {
                    sessionPages.add(sessionPage)
                }
            }
            notifyDataSetChanged()
        } catch (e: Exception) {
            AppLogger.error(TAG, "Fragment not in Fragment manager anymore", e)
        }

    }

    open fun clear() {
        sessionPages.clear()
        notifyDataSetChanged()
    }
}
