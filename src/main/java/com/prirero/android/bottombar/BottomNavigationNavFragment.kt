package com.prirero.android.bottombar

import android.content.Intent
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import app.AppDependencies
import app.ImageLoader
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.honda.hondaevents.R
import com.prirero.android.bottombar.data.BottomNavItem
import com.prirero.android.databinding.FragmentBottomNavBinding
import common.Logger
import common.setupInsets
import java.util.concurrent.atomic.AtomicInteger
import o.BottomNavUpdater

/**
 * The bottom-navigation host (tag "bottom_navigation", under the nav host): shows the open event's
 * bottom-bar items as tabs, with their icons and badges; a tapped tab runs its item's actions
 * (BottomNavigationViewModel.onTabSelected), a tap on the active tab is broadcast as
 * "BottomNavigationNavFragment#TappedOnAlreadyActiveItem".
 */
class BottomNavigationNavFragment : Fragment(R.layout.fragment_bottom_nav) {

    /** The activity's bottom-bar model, shared with the screens that use it (OfflineHomeFragment). */
    val viewModel: BottomNavigationViewModel by createViewModelLazy(
        BottomNavigationViewModel::class,
        BottomNavigationNavFragmentViewModelStore { requireActivity() },
        factoryProducer = BottomNavigationNavFragmentDefaultFactory({ requireActivity() }, this)
    )

    /** Icon loads in flight. */
    val espressoIdlingResource = AtomicInteger()

    lateinit var bottomNavigationView: BottomNavigationView
        private set

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentBottomNavBinding.bind(view)
        bottomNavigationView = binding.bottomNavigation
        // The bar keeps its own padding: system-bar insets add none (OnViewCreatedCallback ignores them)
        bottomNavigationView.setupInsets(OnViewCreatedCallback)
        binding.root.isVisible = false
        viewModel.items().observe(viewLifecycleOwner) { items ->
            showItems(items)
            binding.root.isVisible = items.isNotEmpty()
        }
        viewModel.itemStates().observe(viewLifecycleOwner) {
            viewModel.items().value?.forEach { item -> menuItem(item)?.let { BottomNavUpdater(null, this, item, it).run() } }
        }
        viewModel.badges().observe(viewLifecycleOwner) { badge ->
            if (badge.event == BottomNavigationViewModel.BadgeEvent.Event.Show) {
                bottomNavigationView.getOrCreateBadge(badge.position).apply {
                    if (badge.value > 0) number = badge.value else clearNumber()
                }
            } else {
                bottomNavigationView.removeBadge(badge.position)
            }
        }
        bottomNavigationView.setOnItemSelectedListener { viewModel.onTabSelected(it.title.toString()) }
        bottomNavigationView.setOnItemReselectedListener {
            AppDependencies.localBroadcaster.sendBroadcast(Intent("BottomNavigationNavFragment#TappedOnAlreadyActiveItem"))
        }
    }

    /** Loads the open event's bottom-bar items (the main activity calls it when an event opens). */
    fun loadItems() {
        try {
            viewModel.fetchSource()
        } catch (e: Exception) {
            Logger.error("Unable to load the bottom bar's items", e)
        }
    }

    private fun menuItem(item: BottomNavItem): MenuItem? = bottomNavigationView.menu.findItem(item.position)

    /** One tab an item (menu item id = its position); each icon is set once loaded (BottomNavUpdater). */
    private fun showItems(items: List<BottomNavItem>) {
        val menu = bottomNavigationView.menu
        menu.clear()
        val size = (Resources.getSystem().displayMetrics.density * 24f).toInt()
        items.forEach { item ->
            val menuItem = menu.add(0, item.position, item.position, item.title)
            espressoIdlingResource.incrementAndGet()
            ImageLoader.loadImage(item.imgUrl, requireContext(), size, size, object : ImageLoader.ImageLoadCallback() {
                override fun onLoadingComplete(resource: Drawable?) {
                    espressoIdlingResource.decrementAndGet()
                    activity?.runOnUiThread(BottomNavUpdater(resource, this@BottomNavigationNavFragment, item, menuItem))
                }

                override fun onLoadingFailed(e: Exception?) {
                    espressoIdlingResource.decrementAndGet()
                }
            }, 32)
        }
        menu.findItem(viewModel.currentPosition())?.isChecked = true
    }
}
