/*
 * Callback that turns each InputPhase it receives into a value and hands that value to a state
 * holder.
 */
package o

class PollInputLambda(
    private val owner: `DrawModifierKt$drawWithCache$$inlined$debugInspectorInfo$1`,
    private val state: `RowKt$DefaultRowMeasurePolicy$1`<`DrawModifierKt$drawBehind$$inlined$debugInspectorInfo$1`>
) : Function1<InputPhase, Unit> {
        /**
         * The calls run innermost first: the phase's AudioAttributesImplApi21Parcelizer() result
         * goes to AudioAttributesCompatParcelizer, owner.read is applied, and
         * RemoteActionCompatParcelizer's result goes into state.IconCompatParcelizer.
         */
        override operator fun invoke(it: InputPhase){ state.IconCompatParcelizer(`DrawModifierKt$drawBehind$$inlined$debugInspectorInfo$1`.RemoteActionCompatParcelizer(owner.read(`PainterModifierKt$paint$$inlined$debugInspectorInfo$1`.AudioAttributesCompatParcelizer(it.AudioAttributesImplApi21Parcelizer())))) }
}
