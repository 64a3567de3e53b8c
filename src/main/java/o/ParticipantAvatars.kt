package o

import android.graphics.drawable.Drawable
import com.prirero.android.ui.livestream.model.Question
import common.InitialsDrawableFactory
import common.InitialsHelper

/** The avatar of who asked a question: the asker's initials in a circle (none for an anonymous question). */
object ParticipantAvatars {
    fun forQuestion(question: Question): Drawable =
        InitialsDrawableFactory.create(question.participant?.let { InitialsHelper.getInitials(it) }.orEmpty())
}
