package o

/** The text of a mail request's message, as it is encrypted (see RumTokenEncoder.encryptMessage). */
class MailMessage(private val text: String) {
    override fun toString(): String = text
}
