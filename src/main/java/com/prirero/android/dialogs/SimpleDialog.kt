/*
 * Base dialog that shows a title and message read from its arguments, with one OK button.
 * Subclasses change the buttons by overriding onBuilderConstructed and the tag prefix through
 * getDialogPrefixName. showSelf writes the arguments before show, and onCreateDialog reads them
 * through getTitle and getMessage.
 */
package com.prirero.android.dialogs

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import common.Logger
import common.TranslationHelper

open class SimpleDialog : DialogFragment() {

  /**
   * Supplies button labels; protected so subclasses can use it in onBuilderConstructed.
   */
  @JvmField
  protected var trHelper: TranslationHelper = TranslationHelper.getInstance()

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
    MaterialAlertDialogBuilder(requireActivity())
      .setTitle(getTitle())
      .setMessage(getMessage())
      .apply {
        // The hook runs after the title and message are set and before create.
        onBuilderConstructed(this)
      }
      .create()

  protected open fun onBuilderConstructed(builder: MaterialAlertDialogBuilder) {
    // emptyListener does nothing, so pressing OK only closes the dialog.
    builder.setPositiveButton(trHelper.read("general.ok"), emptyListener)
  }

  /**
   * Defaults are empty strings, but an explicit null is stored as null.
   */
  fun showSelf(fragmentManager: FragmentManager, title: String? = "", message: String? = "") {
    val bundle = Bundle()
    bundle.apply {
      putString("title", title)
      putString("message", message)
    }
    arguments = bundle
    // The tag is the prefix plus this instance's hash code, such as "simple_dialog_" followed by
    // that number.
    show(fragmentManager, "${getDialogPrefixName()}_${this.hashCode()}")
  }

  /**
   * requireArguments throws IllegalStateException when no arguments are set; that case logs a
   * warning and returns "", while a missing key gives null.
   */
  fun getMessage(): String? =
    try {
      requireArguments().getString("message")
    } catch (e: IllegalStateException) {
      Logger.warn("No arguments provided for the message field in the SimpleDialog $this")
      ""
    }

  fun getTitle(): String? =
    try {
      requireArguments().getString("title")
    } catch (e: IllegalStateException) {
      Logger.warn("No arguments provided for the title field in the SimpleDialog $this")
      ""
    }

  /**
   * For a retained instance, the dismiss message of the dialog is cleared before the view is destroyed.
   */
  override fun onDestroyView() {
    // Only a retained instance with a live dialog is changed here.
    if (dialog != null && retainInstance)
      dialog!!.setDismissMessage(null)
    super.onDestroyView()
  }

  open fun getDialogPrefixName() = "simple_dialog"

  /**
   * An open val, so subclasses can supply their own listener.
   */
  open val emptyListener: DialogInterface.OnClickListener = DialogInterface.OnClickListener { _: DialogInterface, _: Int -> }
}
