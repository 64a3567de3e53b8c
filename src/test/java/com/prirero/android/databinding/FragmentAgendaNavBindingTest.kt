package com.prirero.android.databinding

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FragmentAgendaNavBindingTest {

    @Test
    fun agendaLayoutBindsItsDayPickerPagerAndFiltersChip() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(),
            com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)

        val binding = FragmentAgendaNavBinding.inflate(LayoutInflater.from(context))

        assertSame(binding.root, binding.swipeRefreshLayout)
        assertSame(binding.sessionsPager.parent, binding.agendaCL)
        assertSame(View.GONE, binding.appliedFiltersChip.visibility)
        binding.flCalendar.setDays(emptyList())
    }

    @Test
    fun newMeetingLayoutBindsItsFormFields() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(),
            com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)

        val binding = FragmentNewmeetingNavBinding.inflate(LayoutInflater.from(context))

        assertSame(binding.root, binding.scroller)
        assertSame(binding.participantsAutoCompleteContainerLayout.editText, binding.participantsAutoCompleteContainerEdit)
        assertSame(binding.titleTextInputLayout.editText, binding.titleTextInputEdit)
    }
}
