/*
 * Hosts the scanner screen: a camera child fragment, a tabbed pager of scanner pages and a bottom
 * sheet that shows a scan result's header block and, when present, a nav fragment. UI input (page
 * changes, sheet state changes, header and close clicks) goes to ScannerViewModel as events. Two
 * view model flows drive the UI back: each scan result opens the sheet, and each state sets tab
 * visibility, the title and the sheet state, and rebuilds the pager when its screen list changes.
 * The binding exists only between onViewCreated and onDestroyView, and the listeners attached in
 * between are detached before it is cleared. The camera and overlay fragments get this fragment's
 * view model through withViewModel, so all three share one instance.
 */
package com.prirero.android.modules.qrscanner

import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.fasterxml.jackson.core.type.TypeReference
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import com.honda.hondaevents.R
import com.prirero.android.databinding.FragmentScannerNavBinding
import com.prirero.android.fragments.NavFragment
import com.prirero.android.helpers.ContrastModeColor
import com.prirero.android.helpers.ContrastModeHelper
import com.prirero.android.helpers.Themer
import com.prirero.android.models.block.BlockCreator
import com.prirero.android.models.navdoc.NavDoc
import com.prirero.android.models.navdoc.ScannerNavDoc
import com.prirero.android.utils.ObjectMapperFactory
import java.util.HashMap
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import common.Logger as ErrorReporter
import common.FeatureFlags
import o.NavDocRegistry
import app.AppDependencies
import app.CollapseEvent
import app.DismissEvent
import app.ExpandEvent
import app.ScannerViewModel
import app.TabSelectedEvent
import app.ViewEventSource
import app.CallbackHelperFactory

class ScannerNavFragment : NavFragment<ScannerNavDoc, Unit>(R.layout.fragment_scanner_nav) {

    /**
     * Null outside the view's lifetime. The binding getter throws while it is null, so it must
     * only be read between onViewCreated and onDestroyView.
     */
    private var _binding: FragmentScannerNavBinding? = null
    private val binding: FragmentScannerNavBinding get() = _binding!!
    /**
     * The block that renders the current result's header in the sheet. Each new scan result
     * unregisters it and replaces it.
     */
    private var blockCreator: BlockCreator<*, *, *>? = null

    /**
     * Once set, whether restored or newly added, it stops onCreateView from scheduling a second
     * camera fragment.
     */
    private var cameraFragment: ScannerCameraFragment? = null

    /**
     * Replaced with a new instance on each showViewPager call.
     */
    private var adapter: ScannerPagerAdapter? = null

    /**
     * Scoped to this fragment. The factory receives the fragment and its arguments, and the same
     * instance is handed to the camera and overlay children.
     */
    private val viewModel: ScannerViewModel by viewModels {
        ScannerViewModel.Factory(this, arguments)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflateFragmentView(inflater, container, R.layout.fragment_scanner_nav)
        // A screen restored (a rotation) gets its camera back from its child fragments, not a second one.
        cameraFragment = cameraFragment ?: (childFragmentManager.findFragmentById(R.id.cameraContainer) as? ScannerCameraFragment)?.also { it.withViewModel(viewModel) }
        // So does the pager its scan page (the adapter's getItem is not asked for it again).
        childFragmentManager.fragments.filterIsInstance<ScannerOverlayFragment>().forEach { it.withViewModel(viewModel) }

        // Posting delays the add until onCreateView has returned and the main looper runs the next
        // message.
        if (cameraFragment == null) {
            Handler(Looper.getMainLooper()).post(::addCameraFragment)
        }

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentScannerNavBinding.bind(view)

        with(binding) {

            (if (FeatureFlags
                    .isComposeDisabled()
            ) null else composeView)?.apply {
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent(ViewEventSource.getContent())
            }

            initListeners(this)

            with(tabs) {
                addOnTabSelectedListener(tabSelectedListener)

                // The first matching state wins. A selected tab is also enabled, so state_selected
                // must come first to get the themed color. Every other enabled tab gets the fixed
                // second color.
                val states = arrayOf(
                    intArrayOf(android.R.attr.state_selected),
                    intArrayOf(android.R.attr.state_enabled)
                )

                val colors = intArrayOf(
                    themeHelper.colorOrDefault(
                        themeHelper.theme.getDefault().path("navigation_bar").path("title").path("font_color")
                            .asText(), Color.WHITE
                    ),
                    Color.parseColor("#18191A")
                )

                setTabTextColors(ColorStateList(states, colors))
            }

            // Page selections become TabSelectedEvent. Because the tabs are linked to the pager,
            // tab taps arrive through this listener too.
            pager.addOnPageChangeListener(pageChangeListener)
            tabs.setupWithViewPager(pager)

            bottomSheet.bottomSheetFrame.background = createBottomSheetBackground()
            // The behavior starts hideable. It is stored in the field so that handle,
            // openBottomSheet and the flow collectors can change it.
            val behavior = BottomSheetBehavior.from(bottomSheet.bottomSheetNestedScrollView)
            behavior.isHideable = true
            behavior.addBottomSheetCallback(bottomSheetCallback)
            bottomSheetBehavior = behavior

            // Each result first sets whether the sheet can be hidden and whether the close button
            // shows, both from isDismissable, and only then opens the sheet.
            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                viewModel.scanResultFlow.collect {
                    bottomSheetBehavior?.isHideable = it.isDismissable
                    binding.bottomSheet.closeSheetButton.isVisible = it.isDismissable
                    openBottomSheet(it)
                }
            }

            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                viewModel.state
                    .onEach {
                        binding.tabs.isVisible = !it.scanning && it.screens.size > 1
                        it.title?.let { titleKey -> setTitle(trHelper.read(titleKey)) } ?: setTitle()
                        handle(it.bottomSheetVisibility)
                    }
                    .distinctUntilChanged { old, new -> old.screens == new.screens }
                    .onEach {
                        showViewPager(it.screens)

                        // Re-applied because showViewPager shows the tabs by count alone. With two
                        // screens while scanning, showViewPager shows them and this line hides
                        // them again.
                        binding.tabs.isVisible = !it.scanning && it.screens.size > 1
                    }
                    .launchIn(this@launchWhenStarted)
            }

        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Listeners are detached while the binding is still set, because the getter throws once
        // _binding is null. The adapter stays: the pager's saved state names its pages.
        bottomSheetBehavior?.removeBottomSheetCallback(bottomSheetCallback)
        blockCreator?.unregisterFromChanges()
        with(binding) {
            bottomSheet.closeSheetButton.setOnClickListener(null)
            bottomSheet.header.setOnClickListener(null)
            pager.removeOnPageChangeListener(pageChangeListener)
            tabs.removeOnTabSelectedListener(tabSelectedListener)
            // Unlinks the tabs from the pager whose view is being destroyed.
            tabs.setupWithViewPager(null)
        }
        _binding = null
    }

    override val viewName: String get() = "scanner"

    /**
     * The default title is the translated I18N_NAV_TITLE.
     */
    override fun setTitle() {
        super.setTitle()
        setTitle(trHelper.read(I18N_NAV_TITLE))
    }

    override fun onReloadTriggered() = Unit

    /**
     * Stays null until onViewCreated builds the behavior, so every use goes through a safe call.
     */
    var bottomSheetBehavior: BottomSheetBehavior<NestedScrollView>? = null

    private val tabSelectedListener = object : TabLayout.OnTabSelectedListener {
        // A selected tab gets a rounded background in the theme's primary color (white if there is
        // none), outlined with the color_00000000 resource.
        override fun onTabSelected(tab: TabLayout.Tab?) {
            tab?.view?.let {
                it.setBackgroundDrawable(
                    createRounderCornersDrawable(
                        Themer.primaryColor() ?: Color.WHITE,
                        ResourcesCompat.getColor(requireContext().resources, R.color.color_00000000, null)
                    )
                )
            }
        }

        // Unselecting swaps the rounded drawable for a plain fill of the same resource color.
        override fun onTabUnselected(tab: TabLayout.Tab?) {
            tab?.view?.let {
                it.setBackgroundColor(
                    ResourcesCompat.getColor(requireContext().resources, R.color.color_00000000, null)
                )
            }
        }

        override fun onTabReselected(tab: TabLayout.Tab?) = Unit
    }

    private val pageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) = Unit

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit

        override fun onPageSelected(position: Int) {
            viewModel.onEvent(TabSelectedEvent(position))
        }
    }

    private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        // Only expanded, collapsed and hidden states produce events; dragging and settling are
        // ignored. Hiding also removes the tagged nav fragment before DismissEvent is sent.
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            when (newState) {
                BottomSheetBehavior.STATE_EXPANDED -> viewModel.onEvent(ExpandEvent)
                BottomSheetBehavior.STATE_COLLAPSED -> viewModel.onEvent(CollapseEvent)
                BottomSheetBehavior.STATE_HIDDEN -> {
                    childFragmentManager.findFragmentByTag(BOTTOM_SHEET_FRAGMENT_TAG)
                        ?.let { childFragmentManager.beginTransaction().remove(it).commit() }
                    viewModel.onEvent(DismissEvent)
                }
            }
        }

        // Between collapsed (0) and expanded (1), the header fades out as the nav fades in. At
        // offset 0.25 the header alpha is 0.75 and the nav alpha is 0.25.
        override fun onSlide(v: View, offset: Float) {
            binding.bottomSheet.apply {
                header.alpha = 1 - offset
                nav.alpha = offset
            }
        }


    }

    /**
     * Moves the tabs clear of the sheet, then moves the sheet to the requested state. The margin
     * change is animated by the delayed transition.
     */
    fun handle(visibility: BottomSheetVisibility) {
        with(binding.tabs) {
            TransitionManager.beginDelayedTransition(this)
            // 106 dp when the sheet is collapsed or expanded, 42 dp when hidden, scaled by the
            // system display density. At density 2.75, 106 becomes 291.5 and is truncated to 291
            // px.
            val px = (
                    listOf(
                        BottomSheetVisibility.COLLAPSED,
                        BottomSheetVisibility.EXPANDED
                    ).contains(visibility).let { visible ->
                        if (visible) 106 else 42
                    }
                    ) * Resources.getSystem().getDisplayMetrics().density
            val params = (layoutParams as ViewGroup.MarginLayoutParams)
                .apply { bottomMargin = px.toInt() }
            layoutParams = params
            // The when is exhaustive, so a new BottomSheetVisibility value will not compile until
            // it is mapped here.
            bottomSheetBehavior?.state = when (visibility) {
                BottomSheetVisibility.HIDDEN -> BottomSheetBehavior.STATE_HIDDEN
                BottomSheetVisibility.COLLAPSED -> BottomSheetBehavior.STATE_COLLAPSED
                BottomSheetVisibility.EXPANDED -> BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    /**
     * Each adapter instance creates its page fragments lazily. getItem returns the same instance
     * for every position that shares a screen type.
     */
    inner class ScannerPagerAdapter(private val screens: List<ScannerScreen>, fm: FragmentManager) :
        FragmentStatePagerAdapter(fm) {

        /**
         * The overlay gets the view model when it is created. Pages restored from saved state get
         * it in onCreateView instead.
         */
        private val scanFragment: ScannerOverlayFragment by lazy { ScannerOverlayFragment().apply { withViewModel(viewModel) } }
        private val qrFragment: ScannerQrFragment by lazy { ScannerQrFragment() }

        override fun getItem(position: Int): Fragment {
            return when (screens[position]) {
                ScannerScreen.Scan -> scanFragment
                ScannerScreen.QR -> qrFragment
            }
        }

        override fun getCount() = screens.size

        /**
         * Tab titles are the translated titleKey of each screen.
         */
        override fun getPageTitle(position: Int): CharSequence {
            return trHelper.read(screens[position].titleKey)
        }
    }

    private fun initListeners(binding: FragmentScannerNavBinding) = with(binding) {
        // Expanding on a header tap happens only while the sheet is draggable. openBottomSheet
        // allows dragging only for results that carry a nav.
        bottomSheet.header.setOnClickListener {
            val bs = bottomSheetBehavior
            if (bs != null) {
                if (bs.isDraggable) {
                    viewModel.onEvent(ExpandEvent)
                }
            }
        }

        bottomSheet.closeSheetButton.setOnClickListener {
            viewModel.onEvent(DismissEvent)
        }
    }


    /**
     * Replaces the adapter on every call. Tab visibility here depends only on the screen count;
     * the state collector applies the scanning rule afterwards.
     */
    fun showViewPager(screens: List<ScannerScreen>) {
        adapter = ScannerPagerAdapter(screens, childFragmentManager)
        binding.pager.isVisible = true
        binding.tabs.isVisible = screens.size > 1
        binding.pager.adapter = adapter
    }

    /**
     * The view model is attached before the commit. The field is set at once, though the commit
     * itself runs asynchronously.
     */
    private fun addCameraFragment() {
        with(ScannerCameraFragment()) {
            withViewModel(this@ScannerNavFragment.viewModel)

            this@ScannerNavFragment.childFragmentManager.beginTransaction()
                .add(R.id.cameraContainer, this@with)
                .commit()
            cameraFragment = this@with
        }
    }

    /**
     * Clears the previous result's nav fragment and then rebuilds the header. A result whose nav
     * is null gets no nav fragment and a non-draggable sheet, so header taps do nothing.
     */
    fun openBottomSheet(scanResult: ScanResult) {
        childFragmentManager.findFragmentByTag(BOTTOM_SHEET_FRAGMENT_TAG)?.let {
            childFragmentManager.beginTransaction().remove(it).commit()
        }

        addHeaderLayout(scanResult)

        scanResult.nav?.also {
            loadNavFragment(it)
            bottomSheetBehavior?.isDraggable = true
        } ?: let { bottomSheetBehavior?.isDraggable = false }
    }

    /**
     * Unregisters the old block and removes its view first, so the header never holds two result
     * blocks. The new view is added at once; bindViewHolder runs after its lazy data loads.
     */
    private fun addHeaderLayout(scanResult: ScanResult) {
        blockCreator?.unregisterFromChanges()
        blockCreator?.let { binding.bottomSheet.header.removeView(it.viewHolder.blockView) }

        blockCreator = scanResult.headerCardBlock
            .newBlockCreator.createNewBlockView(binding.bottomSheet.header, 1)
            .registerReloadTriggers()
            .apply {
                loadLazyBlockData { bindViewHolder() }
                binding.bottomSheet.header.addView(viewHolder.blockView)
            }
    }


    /**
     * Registry entries go in first and the scan's nav entries overwrite matching keys. For
     * example, registry {"_id":"a","title":"X"} plus nav {"_id":"a","title":"Y"} gives title "Y".
     */
    private fun loadNavFragment(nav: HashMap<String, Any>) {
        // The nav map must carry a String "_id" that the registry knows. Otherwise no nav is
        // shown.
        (nav["_id"] as? String)?.let { NavDocRegistry.instance.navDocuments().get(it) }?.let {
            HashMap<String, Any>().let { navMap ->
                navMap.putAll(it)
                navMap.putAll(nav)
                displayNavFragment(navMap)
            }
        }
    }

    /**
     * Jackson converts the merged map into a NavDoc. If the directions type's fragmentClass is not
     * a Fragment class, nothing is shown. Conversion or transaction errors are logged instead of
     * thrown.
     */
    private fun displayNavFragment(navMap: Map<String, Any>) {
        try {
            val navDoc = ObjectMapperFactory.getMapper().convertValue(navMap, object : TypeReference<NavDoc>() {})
            val clazz = navDoc.navDirectionsType.fragmentClass as? Class<out Fragment>

            if (clazz != null) {
                // The tag lets openBottomSheet and the hidden-state callback find and remove this
                // fragment later.
                childFragmentManager.beginTransaction()
                    .replace(R.id.nav, clazz, CallbackHelperFactory.bundleOf(navDoc, false, false, false), BOTTOM_SHEET_FRAGMENT_TAG)
                    .commit()
            }
        } catch (e: Exception) {
            ErrorReporter.logException(e, "Exception while adding nav to Scanner Bottom Sheet")
        }
    }


    /**
     * The eight radii are x and y pairs for the four corners, 8 px each. The stroke is 3 px wide.
     */
    private fun createRounderCornersDrawable(backgroundColor: Int, borderColor: Int): Drawable? {

        val shape = GradientDrawable()
        shape.setShape(GradientDrawable.RECTANGLE)
        shape.cornerRadii = floatArrayOf(
            8f, 8f,
            8f, 8f,
            8f, 8f,
            8f, 8f
        )
        shape.setColor(backgroundColor);
        shape.setStroke(3, borderColor);
        return shape
    }

    /**
     * All four corners use 16 px radii. The fill is the contrast helper's Background3 when the
     * appearance is not Default, and white otherwise.
     */
    private fun createBottomSheetBackground(): Drawable? {

        val shape = GradientDrawable()
        shape.setShape(GradientDrawable.RECTANGLE)
        shape.cornerRadii = floatArrayOf(
            16f, 16f,
            16f, 16f,
            16f, 16f,
            16f, 16f
        )
        shape.setColor(AppDependencies.contrastModeHelper.takeIf { it.appearance != ContrastModeHelper.Appearance.Default }
            ?.let { it.getColor(ContrastModeColor.Background3) }
            ?: Color.WHITE);
        return shape
    }

    companion object {
        /**
         * Shared by displayNavFragment, openBottomSheet and the hidden-state callback to find the
         * single nav fragment in the sheet.
         */
        private const val BOTTOM_SHEET_FRAGMENT_TAG = "BOTTOM_SHEET_FRAGMENT_TAG"

        const val I18N_NAV_TITLE = "section_title.scan"
    }
}
