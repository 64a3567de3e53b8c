package com.prirero.android.dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.honda.hondaevents.R
import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.eventlist.EventListFragment
import com.prirero.android.eventlist.EventListViewModel
import androidx.appcompat.app.AlertDialog
import common.TranslationHelper

class RemoveInstalledEventDialog() : DialogFragment() {
  // The event goes in the arguments: a dialog restored after a rotation is rebuilt without them, and takes the list's view model
  // (its parent, or the nav host's screen when the accounts dialog showed it on the activity).
  private var viewModel: EventListViewModel? = null
  private val list get() = (parentFragment ?: requireActivity().supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
    ?.childFragmentManager?.primaryNavigationFragment) as EventListFragment
  private val event get() = requireArguments().getSerializable("event") as PrireRoEvent

  constructor(viewModel: EventListViewModel, event: PrireRoEvent) : this() {
    this.viewModel = viewModel
    arguments = androidx.core.os.bundleOf("event" to event)
  }

  /**
   * Only the action paired with the general.ok label calls removeEvent. The general.cancel one has
   * a null listener.
   */
  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val resource = TranslationHelper.getInstance()
    return AlertDialog.Builder(requireActivity())
      .setCancelable(true)
      .setPositiveButton(resource.read("general.ok")) { _, _ ->
        (viewModel ?: list.viewModel).removeEventClicked(event)
      }
      .setNegativeButton(resource.read("general.cancel"), null)
      .setTitle(resource.read("eventslist.alertdeletion.title"))
      .setMessage(resource.read("eventslist.alertdeletion.message"))
      .setIcon(R.drawable.alert)
      .create()
  }
}
