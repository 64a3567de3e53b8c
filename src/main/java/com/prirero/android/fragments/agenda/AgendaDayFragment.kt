package com.prirero.android.fragments.agenda

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.paging.LoadState

import com.fasterxml.jackson.databind.node.NullNode
import com.honda.hondaevents.R
import com.prirero.android.adapters.decoration.AgendaDividerDecoration
import com.prirero.android.adapters.decoration.findCurrentOrNextSessionId
import com.prirero.android.adapters.recyclerviews.AgendaDayRecyclerAdapter
import com.prirero.android.databinding.FragmentAgendaListBinding
import com.prirero.android.fragments.CoreFragment
import com.prirero.android.helpers.ContrastModeColor
import com.prirero.android.helpers.ContrastModeHelper
import com.prirero.android.helpers.Themer

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import app.AppDependencies
import app.ImageLoader
import androidx.core.graphics.drawable.toBitmap
import com.prirero.android.helpers.ThemeHelper
import common.Logger as ErrorReporter
import common.ProgressStateAdapter
import common.TranslationHelper
import common.ViewVisibility

import java.util.HashMap
import java.util.concurrent.atomic.AtomicBoolean

import kotlin.jvm.JvmStatic
import kotlin.ranges.coerceAtLeast
import kotlin.text.contains

class AgendaDayFragment : CoreFragment(R.layout.fragment_agenda_list) {

    override val viewName: String get() = "agenda/calendar"

    // First page of this day, taken from the parent provider and handed to the view model.
    private lateinit var firstPage: Map<String, Any>

    override fun setTitle() {}

    private val viewModel: AgendaDayViewModel by viewModels {
        AgendaDayViewModel.Factory((requireParentFragment() as AgendaProvider), firstPage, isInOfflineMode)
    }

    private var _binding: FragmentAgendaListBinding? = null
    val binding get() = _binding!!

    private val contrastModeHelper = AppDependencies.contrastModeHelper

    lateinit var pagingAdapter: AgendaDayRecyclerAdapter

    private var agendaDayIndex = -1

    private var isInOfflineMode: Boolean = true

    private val updateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == null) {
                return
            }

            @Suppress("UNCHECKED_CAST")
            val data = intent.getSerializableExtra("data") as HashMap<String, Any?>?

            when (intent.action) {
                "queryUpdated" -> pagingAdapter.refresh()
                "rowsUpdated" -> {
                    if (data == null) return
                    pagingAdapter.refresh()
                }
                "slotUpdated" -> pagingAdapter.refresh()
            }
        }
    }

    internal val listScrolled = AtomicBoolean(false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Saved state takes precedence over the arguments when the fragment is restored.
        isInOfflineMode = savedInstanceState?.getBoolean(IS_IN_OFFLINE_MODE) ?: arguments?.getBoolean(IS_IN_OFFLINE_MODE)!!
        agendaDayIndex = savedInstanceState?.getInt(KEY_AGENDA_DAY_INDEX) ?: arguments!!.getInt(KEY_AGENDA_DAY_INDEX)

        firstPage = (parentFragment!! as AgendaProvider).getFirstPage(agendaDayIndex)
        _binding = FragmentAgendaListBinding.bind(view)

        if (!this::pagingAdapter.isInitialized) {
            val progressString: String = (parentFragment as? AgendaProvider).let { it?.getSimpleDayInfo(agendaDayIndex) ?: "" }.toString()
            pagingAdapter = AgendaDayRecyclerAdapter(isInOfflineMode, progressString)
            pagingAdapter.withLoadStateFooter(ProgressStateAdapter())
        }

        binding.recyclerView.adapter = pagingAdapter
        binding.recyclerView.addItemDecoration(AgendaDividerDecoration(requireContext()))

        themeViews()

        AppDependencies.localBroadcaster.registerReceiver(updateReceiver, IntentFilter("queryUpdated"))

        AppDependencies.localBroadcaster.registerReceiver(updateReceiver, IntentFilter("rowsUpdated"))

        AppDependencies.localBroadcaster.registerReceiver(updateReceiver, IntentFilter("slotUpdated"))

        subscribe()
    }

    private fun subscribe() {
        ViewVisibility.show(binding.progressBar)

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.flow.collectLatest { pagingAdapter.submitData(it) }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            @Suppress("MagicNumber")
            pagingAdapter.loadStateFlow
                .collectLatest { loadState ->
                    ViewVisibility.setVisible(binding.progressBar, loadState.refresh is LoadState.Loading)

                    if (loadState.refresh is LoadState.NotLoading && !listScrolled.getAndSet(true)) {
                        val sessionId = pagingAdapter.findCurrentOrNextSessionId()
                        val index = pagingAdapter.snapshot().items.foldIndexed(initial = 0) { position, indexOfLast, item ->
                            if (item.id == sessionId) indexOfLast.coerceAtLeast(position) else indexOfLast
                        }
                        context?.let {
                            binding.recyclerView.scrollToPosition(index)
                            binding.recyclerView.scrollBy(0, -(16 * Resources.getSystem().displayMetrics.density).toInt()) // 16dp to px
                        }
                    }

                    if (loadState.refresh is LoadState.Error) {
                        showNoData()
                    } else {
                        hideNoData()
                    }
                }
        }
    }

    override fun onResume() {
        super.onResume()

        (parentFragment as? AgendaNavFragment)?.let { agendaNavFragment ->
            val bottomMargin = if (agendaNavFragment.isFilterChipVisible()) 8 * 10 else 8
            binding.recyclerView.setPadding(0, 0, 0, (bottomMargin * Resources.getSystem().displayMetrics.density).toInt())
        }
    }

    private fun themeViews() {
        val theme = ThemeHelper.getInstance().theme.getNav((parentFragment as? AgendaProvider)?.agendaNavDoc)
        binding.noDataDescription.setTypeface(Typeface.DEFAULT, Typeface.BOLD)
        Themer.applyBackgroundTo("list", binding.recyclerView, theme, ContrastModeColor.Background3)
        Themer.applyProgressBar("navigation_bar", binding.progressBar, theme)
    }

    internal fun showNoData() {
        (parentFragment as AgendaProvider?)?.let { agendaProvider ->
            val emptyState = agendaProvider.getEmptyStateData()!!
            if (emptyState.icon != null) {
                val iconUrl: String = try {
                    if (emptyState.icon!!.contains("://") || emptyState.icon!![0] == '/') {
                        emptyState.icon!!
                    } else {
                        "${AppDependencies.spanEventMapper.event.nodeUrl}/${emptyState.icon}"
                    }
                } catch (e: Exception) {
                    ErrorReporter.report(e)
                    return
                }

                ImageLoader.loadImage(iconUrl, binding.noDataImage, object : ImageLoader.ImageLoadCallback() {
                    override fun onLoadingFailed(e: Exception?) {
                        ViewVisibility.hide(binding.noDataImage)
                    }

                    override fun onLoadingComplete(drawable: Drawable?) {
                        if (drawable == null) return
                        ViewVisibility.show(binding.noDataImage)
                        binding.noDataImage.setImageBitmap(drawable.toBitmap())
                        if (contrastModeHelper.appearance != ContrastModeHelper.Appearance.Default) {
                            val previous = contrastModeHelper.getColor(
                                ContrastModeColor.Foreground2
                            )
                            ImageViewCompat.setImageTintList(binding.noDataImage, ColorStateList.valueOf(previous))
                        }
                    }
                })
            } else {
                ViewVisibility.hide(binding.noDataImage)
            }

            if (emptyState.label != null) {
                if (emptyState.label!!.isNotEmpty()) {
                    Themer.applyTextStyle("", binding.noDataDescription, NullNode.instance, ContrastModeColor.Foreground1)
                    ViewVisibility.show(binding.noDataDescription)
                    binding.noDataDescription.text = TranslationHelper.getInstance().translate(agendaProvider.getEmptyStateData()!!.label)
                } else {
                    ViewVisibility.hide(binding.noDataDescription)
                }
            } else {
                ViewVisibility.hide(binding.noDataDescription)
            }

            ViewVisibility.hide(binding.recyclerView)
        }
    }

    internal fun hideNoData() {
        ViewVisibility.show(binding.recyclerView)
        ViewVisibility.hide(binding.noDataImage)
        ViewVisibility.hide(binding.noDataDescription)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_AGENDA_DAY_INDEX, agendaDayIndex)
        outState.putBoolean(IS_IN_OFFLINE_MODE, isInOfflineMode)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(updateReceiver)
        binding.recyclerView.adapter = null
        _binding = null
    }

    companion object {

        const val KEY_AGENDA_DAY_INDEX = "agenda_day_index"
        const val IS_IN_OFFLINE_MODE = "offline"

        @JvmStatic
        fun newInstance(dayIndex: Int, isInOfflineMode: Boolean): AgendaDayFragment = AgendaDayFragment().apply {
            arguments = bundleOf(
                KEY_AGENDA_DAY_INDEX to dayIndex,
                "with_toolbar" to false,
                IS_IN_OFFLINE_MODE to isInOfflineMode,
            )
        }
    }
}
