package com.prirero.android.dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.honda.hondaevents.R
import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.eventlist.EventListViewModel
import o.AppDependencies
import o.dispatchToOnItemTouchListeners

class RemoveInstalledEventDialog(
  private val viewModel: EventListViewModel,
  private val event: PrireRoEvent
) : DialogFragment() {

  /**
   * Only the action paired with the general.ok label calls removeEvent. The general.cancel one has
   * a null listener.
   */
  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val resource = AppDependencies.translationHelper()
    return dispatchToOnItemTouchListeners(requireActivity())
      .RemoteActionCompatParcelizer(true)
      .AudioAttributesImplApi21Parcelizer(resource.read("general.ok")) { _, _ ->
        viewModel.removeEvent(event)
      }
      .AudioAttributesCompatParcelizer(resource.read("general.cancel"), null)
      .write(resource.read("eventslist.alertdeletion.title"))
      .read(resource.read("eventslist.alertdeletion.message"))
      .RemoteActionCompatParcelizer(R.drawable.alert)
      .create()
  }
}
