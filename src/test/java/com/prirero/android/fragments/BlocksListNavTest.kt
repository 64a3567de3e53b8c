package com.prirero.android.fragments

import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.honda.hondaevents.R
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
}
