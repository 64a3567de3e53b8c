package com.prirero.android.activation.data

/** What the PIN validation sends: the typed digits, the PIN token of the e-mail request and the form values. */
data class EmailPinRequestData(
    val pinDigits: String,
    val temporaryPinToken: String,
    val formValues: Map<String, String>,
)
