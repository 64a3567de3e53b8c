package com.prirero.android.databinding

import android.view.LayoutInflater
import android.widget.LinearLayout
import org.robolectric.RuntimeEnvironment
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RowBindingTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun rowHeadingInflatesWithEveryViewItBinds() {
        val binding = RowHeadingBinding.inflate(LayoutInflater.from(context))
        assertNotNull(binding.title)
        assertNotNull(binding.badge)
        assertTrue(binding.title.parent === binding.root)
    }

    @Test
    fun bindingARowWithoutItsViewsNamesTheMissingId() {
        val error = assertThrows(NullPointerException::class.java) {
            RowEmptyBinding.bind(LinearLayout(context))
        }
        assertEquals("Missing required view with ID: com.honda.hondaevents:id/view_empty", error.message)
    }
}
