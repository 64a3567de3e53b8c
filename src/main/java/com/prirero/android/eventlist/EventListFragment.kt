package com.prirero.android.eventlist

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.MenuItem
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.honda.hondaevents.R
import o.NavigationDirection
import common.applyAdjustPan

class EventListFragment : Fragment() {

    private val binding : SmFragmentEventListBinding by viewBinding()

    /**
     * Lazy, so the arguments are read on first use rather than at construction. requireArguments
     * throws if no bundle was set.
     */
    private val args: EventListFragmentArgs by lazy {
        EventListFragmentArgs.fromBundle(
            requireArguments()
        )
    }

    /**
     * When showing a single event without auto-start, the view model is scoped to the parent
     * fragment, so both share one instance. In every other case it lives and dies with this
     * fragment.
     */
    private val viewModel: EventListViewModel by viewModels(
        ownerProducer = {
            if (args.toSingleEvent && !args.toAutoStart) requireParentFragment() else this@EventListFragment
        }
    )

    private lateinit var backButton: Drawable

    private lateinit var searchButton: MenuItem

    private lateinit var accountsButton: MenuItem

    private lateinit var legalButton: MenuItem

    companion object {
        private fun create(toAutoStart: Boolean, toSingleEvent: Boolean) = bundleOf(
            EventListActivity.ARG_TO_AUTO_START to toAutoStart,
            EventListActivity.ARG_TO_SINGLE_EVENT to toSingleEvent,
        )

        /**
         * Navigation target for this fragment. The argument bundle is built once, when the
         * direction is created, from both flags.
         */
        class ToEventListDirection(
            toAutoStart: Boolean,
            toSingleEvent: Boolean,
        ) : NavigationDirection {
            override val actionId: Int
                get() = R.id.to_fragment_event_list
            override val arguments: Bundle =
                Companion.create(toAutoStart, toSingleEvent)
        }
    }

    /**
     * At the end of an expand animation, pan adjustment is applied to the search layout. At the
     * end of a collapse, the back drawable and the three menu items are hidden. All four lateinit
     * fields must be set before any animation ends, or access throws.
     */
    class SearchAnimationListener(
        private val collapsing: Boolean,
        private val fragment: EventListFragment
    ) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            if (!collapsing) {
                fragment.binding.searchLayout.applyAdjustPan()
            } else {
                fragment.apply {
                    backButton.setVisible(false, false)
                    searchButton.setVisible(false)
                    accountsButton.setVisible(false)
                    legalButton.setVisible(false)
                }
            }
        }
    }
}
