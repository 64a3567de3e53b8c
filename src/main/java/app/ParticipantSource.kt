package app

import com.prirero.android.models.Recipient

/** A meeting participant: an event attendee or an external e-mail address. */
sealed class ParticipantSource

/** Shown in the participants drop-down as the recipient's text. */
class RecipientSource(@JvmField val recipient: Recipient) : ParticipantSource() {
    override fun toString(): String = recipient.toString()
}

/** Shown in the participants drop-down as the address. */
class ExternalSource(@JvmField val email: String) : ParticipantSource() {
    override fun toString(): String = email
}
