/*
 * Composable body for one lazy-list row. It reads the question at the given index, then draws a
 * question card with the shared text, enabled flag and callback, followed by a 0.5 dp divider in
 * the palette's second color. Two skip checks run first: one on the scope and index flags, and one
 * after the question itself has been compared. Either check lets an unchanged row skip its
 * content.
 */
package o

import com.prirero.android.ui.livestream.model.Question
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.Lambda

class QuestionItemContentLambda(
    questions: List<Question>,
    text: String,
    enabled: Boolean,
    onTextChanged: Function1<String, Unit>,
    count: Int,
    palette: ColorPalette
): Lambda<Unit>(4), Function4<androidx.preference.PreferenceGroup.read, Int, Composer, Int, Unit> {

    private val questions: List<Question> = questions
    private val text: String = text
    private val enabled: Boolean = enabled
    private val onTextChanged: Function1<String, Unit> = onTextChanged
    private val count: Int = count
    private val palette: ColorPalette = palette

    override fun invoke(p1: androidx.preference.PreferenceGroup.read, p2: Int, p3: Composer, p4: Int) {
        // Change flags for the item scope and the index, used to skip recomposition
        var dirty = if ((p4 and 0xe) == 0) (if (p3.changed(p1)) 4 else 2) or p4 else p4
        if ((p4 and 0x70) == 0) {
            // The 0x70 bits are filled the same way from the index, with 32 if it changed and 16
            // if not.
            dirty = dirty or if (p3.changed(p2)) 32 else 16
        }
        // Skipping needs the masked flags to equal 146: scope unchanged (2), index unchanged (16)
        // and bit 128 already set in p4; dirty = 18 alone does not match, so the row draws.
        if ((dirty and 0x2db) == 146 && p3.skipping) {
            p3.skipToGroupEnd()
        } else {
            val tracer = ComposerTracing.compositionTracer
            if (tracer != null && tracer.isTraceInProgress()) {
                Intrinsics.checkNotNullParameter("androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:144)", "")
            }
            // p2 must be a valid index into questions.
            val question = questions[p2]
            // Only the scope bits are kept; the index bits are replaced by whether the question
            // object itself changed.
            var itemDirty = dirty and 0xe
            if ((itemDirty and 0x70) == 0) {
                itemDirty = itemDirty or if (!p3.changed(question)) 16 else 32
            }
            if ((itemDirty and 0x2d1) == 144 && p3.skipping) {
                p3.skipToGroupEnd()
            } else {
                val shifted = count shr 3
                QuestionsComposables.questionCard(
                    question,
                    false,
                    text,
                    null,
                    null,
                    enabled,
                    onTextChanged,
                    p3,
                    ((count shl 6) and 0x380000) or (((itemDirty shr 3) and 0xe) or (shifted and 0x380) or (shifted and 0x70000)),
                    26
                )
                // palette.colors must hold at least two entries, because index 1 supplies the
                // divider color.
                DraggableDivider.divider(null, palette.colors[1].value, DpConverter.toDp(0.5f), 0.0f, p3, 384, 9)
            }
        }
    }
}
