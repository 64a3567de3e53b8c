package com.prirero.android.dialogs

import android.app.Dialog
import android.os.Bundle
import android.widget.ArrayAdapter
import androidx.fragment.app.DialogFragment
import com.prirero.android.helpers.CouchTyper
import com.prirero.android.modules.meeting.NewMeetingNavUi
import o.AppDependencies
import o.TranslationHelper
import o.dispatchToOnItemTouchListeners

class DurationSelectDialog(val trHelper: TranslationHelper = AppDependencies.translationHelper()) : DialogFragment() {

  /**
   * These fields are nullable so onDestroyView can drop them. Both getters throw
   * NullPointerException unless the matching setter ran before the dialog was built or an item was
   * picked.
   */
  private var _durationsAdapter: ArrayAdapter<NewMeetingNavUi.DurationOption>? = null
  private val durationsAdapter: ArrayAdapter<NewMeetingNavUi.DurationOption>
    get() = _durationsAdapter!!

  private var _durationSelectDialogListener: DurationSelectListener? = null
  private val durationSelectDialogListener: DurationSelectListener
    get() = _durationSelectDialogListener!!

  fun setDurationSelectDialogListener(durationSelectDialogListener: DurationSelectListener?) {
    _durationSelectDialogListener = durationSelectDialogListener
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
    dispatchToOnItemTouchListeners(activity!!)
      .write(trHelper.read("newmeeting_nav.select_duration"))
      .RemoteActionCompatParcelizer(true)
      .read(durationsAdapter) { _, which ->
        val durationOption = durationsAdapter.getItem(which)!!
        // The duration may be null after CouchTyper.read, and a missing title becomes an empty
        // string.
        durationSelectDialogListener.onDurationSelected(
          CouchTyper.read(durationOption.fields["duration"]),
          durationOption.fields["title"]?.toString() ?: ""
        )
        dismiss()
      }
      .create()

  fun setDurationsAdapter(durationsAdapter: ArrayAdapter<NewMeetingNavUi.DurationOption>) {
    _durationsAdapter = durationsAdapter
  }

  /**
   * After this, a rebuilt dialog needs the adapter and listener set again.
   */
  override fun onDestroyView() {
    _durationsAdapter = null
    _durationSelectDialogListener = null
    super.onDestroyView()
  }

  interface DurationSelectListener {
    fun onDurationSelected(duration: Int?, durationText: String)
  }
}
