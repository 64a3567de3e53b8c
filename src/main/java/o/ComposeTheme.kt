/*
 * Wraps content in the app theme as a restartable composable. It folds the caller's changed and
 * default bits into a dirty mask and skips when nothing changed. Otherwise it provides either a
 * dark style with dark colors or a light color scheme as locals. It then runs the content inside a
 * default text style built from the current typography and the content color of the colors local.
 */
package o

import java.util.Arrays
import java.util.HashMap

import kotlin.jvm.internal.Intrinsics

class ComposeTheme {

  init {
    HashMap<Any, Any>()
  }

  companion object {

    /**
     * Provides the theme locals and the default text style to [content].
     */
    @JvmStatic
    fun AppTheme(
      darkTheme: Boolean,
      content: (UiComposer, Int) -> Unit,
      composer: UiComposer,
      changed: Int,
      defaults: Int
    ) {
      var useDarkTheme = darkTheme
      val restartComposer = composer.startRestartGroup(399753958)
      // Bit flags follow the Compose compiler's changed/default encoding.
      val darkThemeDefault = defaults and 1
      var dirty: Int
      // Bit 0 of defaults means darkTheme was omitted, so dirty gets 6, which marks the parameter
      // as unchanged, and darkTheme is later forced to false.
      if (darkThemeDefault != 0) {
        dirty = changed or 6
      } else if ((changed and 0xe) == 0) {
        dirty = (if (restartComposer.changed(darkTheme)) 4 else 2) or changed
      } else {
        dirty = changed
      }
      if ((defaults and 2) != 0) {
        dirty = dirty or 0x30
      } else if ((changed and 0x70) == 0) {
        dirty = dirty or (if (restartComposer.changed(content)) 32 else 16)
      }
      // The mask 0x5b keeps bit 0 and each parameter's state bits, and 18 means both are unchanged
      // with bit 0 clear. For example, with both defaulted, 6 or 0x30 gives 54, and 54 and 0x5b
      // gives 18, so the group may be skipped.
      if ((dirty and 0x5b) == 18 && restartComposer.isSkipping()) {
        restartComposer.skipToGroupEnd()
      } else {
        if (darkThemeDefault != 0) {
          useDarkTheme = false
        }
        val tracer = ComposerTrace.tracer
        if (tracer != null && tracer.isTracing()) {
          Intrinsics.checkNotNullParameter("com.prirero.android.compose.PrireRoTheme (PrireRoTheme.kt:15)", "")
        }
        val values: Array<ProvidedLocalValue<*>?>
        // Only the dark branch provides the colors local that the themed content reads its content
        // color from.
        if (useDarkTheme) {
          values = arrayOfNulls(2)
          val darkLocal = ThemeLocals.darkLocal()
          val darkStyle = DarkStyle()
          values[0] = ProvidedLocalValue(darkLocal, darkStyle, true)
          val colorsLocal = ThemeLocals.colorsLocal()
          val darkColors = DarkColors(0.toByte())
          values[1] = ProvidedLocalValue(colorsLocal, darkColors, true)
        } else {
          values = arrayOfNulls(1)
          val schemeLocal = ColorSchemeLocals.local()
          val schemes = ColorSchemes.INSTANCE
          val lightScheme = ColorSchemes.lightScheme()
          values[0] = ProvidedLocalValue(schemeLocal, lightScheme, true)
        }
        val themedContent: (UiComposer, Int) -> Unit = { innerComposer, innerChanged ->
          if ((innerChanged and 0xb) == 2 && innerComposer.isSkipping()) {
            innerComposer.skipToGroupEnd()
          } else {
            val innerTracer = ComposerTrace.tracer
            if (innerTracer != null && innerTracer.isTracing()) {
              Intrinsics.checkNotNullParameter(
                "com.prirero.android.compose.PrireRoTheme.<anonymous> (PrireRoTheme.kt:27)", "")
            }
            val typography = ThemeTypography.INSTANCE
            // Shifting dirty left by 6 and masking with 0x1c00 moves the state bits of content
            // from bits 4 to 6 into bits 10 to 12, the slot of the fourth argument, which is
            // content.
            ThemeProvider.provide(
              TextStyles.DEFAULT.copy(
                ThemeTypography.currentStyle(innerComposer, 8),
                (innerComposer.consume(ThemeLocals.colorsLocal()) as ThemeColors).contentColor(),
                0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, false, 8190
              ),
              null, null, content, innerComposer, (dirty shl 6) and 0x1c00, 6
            )
          }
        }
        LocalProvider.provideValues(
          Arrays.copyOf(values, values.size),
          ComposableLambdas.rememberLambda(restartComposer, -1073236058, themedContent),
          restartComposer,
          56
        )
        val endTracer = ComposerTrace.tracer
        if (endTracer != null) {
          endTracer.isTracing()
        }
      }
      val scope = restartComposer.endRestartGroup()
      if (scope != null) {
        // Recomposition calls AppTheme again with the resolved flag. Because "or 1" sets bit 0,
        // which the 0x5b mask includes, a restarted call never takes the skip path.
        scope.updateScope { nextComposer: UiComposer, _: Int ->
          AppTheme(useDarkTheme, content, nextComposer, changed or 1, defaults)
        }
      }
    }
  }
}
