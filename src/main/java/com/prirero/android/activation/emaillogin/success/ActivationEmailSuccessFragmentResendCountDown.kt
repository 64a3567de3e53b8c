/*
 * Counts a resend cooldown down once per second on the fragment's resend text view, showing the
 * label with the remaining time and keeping it unclickable until zero.
 */
package com.prirero.android.activation.emaillogin.success

import android.text.format.DateUtils
import com.honda.hondaevents.R
import kotlinx.coroutines.delay
import androidx.core.content.ContextCompat as ColorResolver

suspend fun ActivationEmailSuccessFragment.startResendCountDown(initialCountDown: Int, noCountDownText: String) {
    var countDown = initialCountDown
    // A zero or negative start returns at once and leaves the view untouched.
    if (countDown <= 0) {
        return
    }
    // The first tick comes a second after the call, so a start of 3 shows 00:02, 00:01, then
    // 00:00.
    delay(1000)
    while (true) {
        countDown--

        resendTextView.isClickable = false
        resendTextView.setTextColor(ColorResolver.getColor(requireActivity(), R.color.ios_gray))
        resendTextView.text = "$noCountDownText (${DateUtils.formatElapsedTime(countDown.toLong())})"

        // At zero the view becomes clickable again and the presenter is asked to update the text
        // after the final label is set.
        if (countDown == 0) {
            resendTextView.isClickable = true
            presenter.updateResendText()
        }

        if (countDown <= 0) {
            break
        }

        delay(1000)
    }
}
