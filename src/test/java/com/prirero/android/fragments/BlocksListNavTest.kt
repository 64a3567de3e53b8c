package com.prirero.android.fragments

import android.content.Intent
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.honda.hondaevents.R
import com.prirero.android.adapters.recyclerviews.BlocksListRecyclerAdapter
import com.prirero.android.appreload.AppReloadIntents
import com.prirero.android.appreload.BaseAppReloadReceiver
import com.prirero.android.models.block.BlockInfo
import com.prirero.android.models.navdoc.BlocksListNavDoc
import com.prirero.android.models.navdoc.NavDoc
import com.prirero.android.utils.ObjectMapperFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import o.BlocksListNavView
import testsupport.ActivationScreens
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BlocksListNavTest {

    /**
     * A blocks_list_nav doc opens the classic blocks list (to_fragment_blocks_list, as NavDirectionsType.BetterBlocksNav
     * picks it); the screen stops in onCreate's first hidden-string decode (BlocksListNavFragment.kt:224), before its view
     * and before its data source is asked for blocks.
     */
    @Test
    fun blocksListStopsInItsHiddenStringDecodeBeforeLoading() {
        val activity = ActivationScreens.start(settle = false)
        val doc = ObjectMapperFactory.getObjectMapper().convertValue(mapOf(
            "id" to "news", "type" to "blocks_list_nav",
            "ds" to mapOf("type" to "enum", "source" to listOf(mapOf("id" to "b1", "type" to "text", "text" to "Welcome")))
        ), NavDoc::class.java)

        activity.navigator!!.navigate(R.id.to_fragment_blocks_list, bundleOf(NavFragment.ARG_NAV_DOC to doc))
        val stop = runCatching { shadowOf(Looper.getMainLooper()).idle() }.exceptionOrNull()

        assertEquals(R.id.fragment_blocks_list, activity.navigator?.currentDestination?.id)
        assertTrue(stop is IllegalStateException)
        assertTrue(stop!!.stackTrace.any { it.className == BlocksListNavFragment::class.java.name && it.methodName == "onCreate" })
    }

    /** The list and the options menu of a shown blocks list answer, with no control-flow trap on the way. */
    @Test
    fun theListAndTheOptionsMenuAnswer() {
        val activity = ActivationScreens.start(settle = false)
        val fragment = BlocksListNavFragment()
        val view = BlocksListNavView(fragment, null, LayoutInflater.from(activity).inflate(R.layout.fragment_blocks_list_nav, null) as ViewGroup)

        val recyclerView = { ScrollableNavFragment::class.java.getDeclaredMethod("getRecyclerView").apply { isAccessible = true }.invoke(fragment) }

        assertSame(view.viewHolder.recyclerView, recyclerView())
        assertTrue(fragment.providesOptionsMenu())
        assertSame(view.viewHolder.recyclerView, recyclerView())
    }

    private val block = { id: String -> mapOf("block_type" to "block_separator", "id" to id, "data" to mapOf("content" to emptyMap<String, Any>())) }

    /** A blocks list holding [blocks] and showing [shown] (a search's rows), with [rows] following what its adapter reports, receives the blocks:insert notice [data]. */
    private fun insert(blocks: List<String>, shown: List<String>, rows: IntArray, data: HashMap<String, Any>): BlocksListNavFragment {
        val mapper = ObjectMapperFactory.getMapper()
        val fragment = BlocksListNavFragment()
        fragment.setNavDoc(mapper.readValue("""{"type":"blocks_list_nav","id":"news"}""", NavDoc::class.java) as BlocksListNavDoc)
        fragment.blocks = blocks.map { mapper.convertValue(block(it), BlockInfo::class.java) as BlockInfo<*, *> }.toMutableList()
        fragment.adapterCollection.addAll(fragment.blocks.filter { it.id in shown })
        fragment.adapter = BlocksListRecyclerAdapter(fragment.adapterCollection, null)
        rows[0] = fragment.adapter.itemCount
        fragment.adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() { rows[0] = fragment.adapter.itemCount }
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { rows[0] += itemCount }
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) { rows[0] -= itemCount }
        })
        data["target"] = "news"
        val receiver = NavFragment::class.java.getDeclaredMethod("getAppReloadReceiver").apply { isAccessible = true }.invoke(fragment)
        (receiver as BaseAppReloadReceiver).handleReloadIntent(Intent()
            .putExtra(AppReloadIntents.EXTRA_IN_APP_NOTIFICATION_NAME, "blocks:insert")
            .putExtra(AppReloadIntents.EXTRA_IN_APP_NOTIFICATION_DATA, data))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        return fragment
    }

    /** While a search shows fewer rows than the blocks, one block (a notice with no "blocks" list) inserted at the bottom goes after the last row shown. */
    @Test
    fun aBlockInsertedAtTheBottomDuringASearchFollowsTheLastRowShown() {
        val rows = IntArray(1)
        val fragment = insert(listOf("b1", "b2", "b3"), listOf("b2"), rows, hashMapOf("add_to" to "bottom", "block" to block("b4")))

        assertEquals(listOf("b1", "b2", "b3", "b4"), fragment.blocks.map { it.id })
        assertEquals(listOf("b2", "b4"), fragment.adapterCollection.map { it.id })
        assertEquals(2, rows[0])
    }

    /** Blocks inserted as a list go on top, and the adapter's observers (the list view) learn of the added rows. */
    @Test
    fun blocksInsertedAsAListAreAddedRows() {
        val rows = IntArray(1)
        val fragment = insert(listOf("b1"), listOf("b1"), rows, hashMapOf("blocks" to listOf(block("b2"), block("b3"))))

        assertEquals(listOf("b2", "b3", "b1"), fragment.adapterCollection.map { it.id })
        assertEquals(3, rows[0])
    }
}
