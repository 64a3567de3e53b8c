/*
 * Shows a list of durations from an injected adapter and reports the tapped item to a listener.
 * Both must be set through their setters before onCreateDialog runs, because the getters use !!
 * and throw NullPointerException when unset. onDestroyView clears both, so a dialog recreated
 * after its view is torn down needs the setters called again.
 */
package com.prirero.android.dialogs

import android.app.Dialog
import android.os.Bundle
import android.widget.ArrayAdapter
import androidx.fragment.app.DialogFragment
import com.prirero.android.helpers.CouchTyper
import com.prirero.android.modules.meeting.NewMeetingNavUi
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import common.TranslationHelper

class DurationSelectDialog(val trHelper: TranslationHelper = TranslationHelper.getInstance()) : DialogFragment() {

  private var _durationsAdapter: ArrayAdapter<NewMeetingNavUi.DurationItem>? = null
  private val durationsAdapter: ArrayAdapter<NewMeetingNavUi.DurationItem>
    get() = _durationsAdapter!!

  private var _durationSelectDialogListener: DurationSelectListener? = null
  private val durationSelectDialogListener: DurationSelectListener
    get() = _durationSelectDialogListener!!

  fun setDurationSelectDialogListener(durationSelectDialogListener: DurationSelectListener?) {
    _durationSelectDialogListener = durationSelectDialogListener
  }

  /**
   * The click handler gets which, the tapped position in the adapter; the item's values map
   * supplies "duration" and "title".
   */
  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
    MaterialAlertDialogBuilder(activity!!)
      .setTitle(trHelper.translate("newmeeting_nav.select_duration"))
      .setCancelable(true)
      .setAdapter(durationsAdapter) { _, which ->
        val durationOption = durationsAdapter.getItem(which)!!
        // The duration may be null after CouchTyper.asInt, and a missing title becomes an empty
        // string.
        durationSelectDialogListener.onDurationSelected(
          CouchTyper.asInt(durationOption.values["duration"]),
          durationOption.values["title"]?.toString() ?: ""
        )
        // Dismisses only after the listener has been called.
        dismiss()
      }
      .create()

  fun setDurationsAdapter(durationsAdapter: ArrayAdapter<NewMeetingNavUi.DurationItem>) {
    _durationsAdapter = durationsAdapter
  }

  /**
   * Clearing both fields drops the references held by this fragment; later access through the
   * getters throws until the setters are called again.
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
