/*
 * Supplies a Compose text field built on BasicTextField, with optional leading and trailing icons
 * and a placeholder, and an Executor that runs each task directly. The field keeps no text state:
 * the caller owns value and must pass onValueChange results back into value for typing to appear.
 * The decoration row lays out the leading icon, then a weighted box holding the placeholder and
 * the editable text, then the trailing icon.
 */
package o

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.TextUnit
import java.util.concurrent.Executor

object RumMonitorBuilderCompanion : Executor {
    /**
     * Exposed as a static method so Java callers can invoke it on the class without the object
     * instance.
     */
    @JvmStatic
    @Composable
    fun SimpleTextField(
        value: String,
        onValueChange: (String) -> Unit,
        modifier: Modifier = Modifier,
        enabled: Boolean = true,
        readOnly: Boolean = false,
        textStyle: TextStyle = LocalTextStyle.current,
        leadingIcon: @Composable (() -> Unit)? = null,
        trailingIcon: @Composable (() -> Unit)? = null,
        visualTransformation: VisualTransformation = VisualTransformation.None,
        keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
        keyboardActions: KeyboardActions = KeyboardActions(),
        singleLine: Boolean = false,
        maxLines: Int = Int.MAX_VALUE,
        interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
        placeholder: String = "",
        fontSize: TextUnit = MaterialTheme.typography.body1.fontSize,
        onTextLayout: (TextLayoutResult) -> Unit = RumMonitorBuilderCompanionNoop,
        cursorBrush: Brush = SolidColor(Color.Black)
    ) {
        // The caller's modifier goes to the field and is also applied to the decoration row.
        BasicTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = textFieldModifier(modifier),
            enabled = enabled,
            readOnly = readOnly,
            textStyle = textStyle,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = singleLine,
            maxLines = maxLines,
            visualTransformation = visualTransformation,
            onTextLayout = onTextLayout,
            interactionSource = interactionSource,
            cursorBrush = cursorBrush,
            decorationBox = { innerTextField ->
                Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
                    // A null icon lambda adds nothing to the row.
                    leadingIcon?.invoke()
                    // Weight 1 gives the text area all the row width the icons leave.
                    Box(Modifier.weight(1f)) {
                        // placeholder is shown only while the field is empty
                        if (value.isEmpty()) {
                            // Uses the same textStyle as the input, so placeholder and text match.
                            Text(text = placeholder, style = textStyle)
                        }
                        // Drawn after the placeholder, so the editable text sits above it in the
                        // Box.
                        innerTextField()
                    }
                    trailingIcon?.invoke()
                }
            }
        )
    }

    // The field itself takes the caller's modifier unchanged.
    private fun textFieldModifier(modifier: Modifier): Modifier = modifier

    /**
     * Runs the task synchronously on the calling thread before execute returns, with no queuing or
     * thread switch.
     */
    override fun execute(runnable: Runnable) {
        kotlin.run { runnable.run() }
    }

}
