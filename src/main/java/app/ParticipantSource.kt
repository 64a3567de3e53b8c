package app

import com.prirero.android.models.Recipient

/** A meeting participant: an event attendee or an external e-mail address. */
sealed class ParticipantSource

class RecipientSource(@JvmField val recipient: Recipient) : ParticipantSource()

class ExternalSource(@JvmField val email: String) : ParticipantSource()

