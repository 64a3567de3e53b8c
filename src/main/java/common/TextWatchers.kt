package common

import android.text.TextWatcher
import android.widget.EditText
import androidx.core.widget.addTextChangedListener

/** Calls [onChanged] with the field's text after each change; returns the watcher so callers can remove it. */
fun EditText.addTextWatcher(onChanged: (String) -> Unit): TextWatcher =
    addTextChangedListener(afterTextChanged = { onChanged(it?.toString() ?: "") })
