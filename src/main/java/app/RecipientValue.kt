/*
 * Wraps a Recipient as a WrappedValue whose string form, equality and hash all come from the
 * recipient, so two wrappers are equal exactly when their recipients are.
 */
package app

import com.prirero.android.models.Recipient

class RecipientValue(val recipient: Recipient) : WrappedValue {

    override fun toString(): String {
        return recipient.toString()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RecipientValue) return false

        val that = other as RecipientValue?

        if (recipient != that!!.recipient) return false

        return true
    }

    override fun hashCode(): Int {
        return recipient.hashCode()
    }

}
