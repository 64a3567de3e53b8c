/*
 * Wraps a function over KeyCommand as a single modifier element. Each time locals update, it reads
 * the DefaultKeyMapping stored under HandleState.localKey() from the scope and keeps it in flag.
 * It reports its own key through key(). Its identity depends only on that function.
 */
package o

class DefaultKeyMapping(focusPropertiesScope: Function1<KeyCommand, Unit>, inspectorInfo: Function1<Inspection.Info, Unit>) : InspectorInfoBase(inspectorInfo), Observer, AngleProvider {
    val focusProperties: Function1<KeyCommand, Unit> =
        focusPropertiesScope

    // Holds the parent instance read from the scope on each update.
    val flag = MutableStates.create(null, null)

    val state: RadioButtonState<DefaultKeyMapping> = HandleState.localKey()

    override fun onLocalsUpdated(scope: ProgressScope) {
        val parent = scope.readValue<DefaultKeyMapping>(HandleState.localKey())
        flag.setValue(parent)
    }

    override fun key(): RadioButtonState<DefaultKeyMapping> {
        return state
    }

    /**
     * Equality ignores the parent held in flag. Two instances match when their focusProperties
     * functions are equal, and hashCode uses the same field so the two stay consistent.
     */
    override fun equals(other: Any?): Boolean {
        val otherModifier = other as? DefaultKeyMapping ?: return false
        return focusProperties == otherModifier.focusProperties
    }

    override fun hashCode(): Int {
        return focusProperties.hashCode()
    }

    /**
     * The modifier counts as one element, so all and foldIn each apply the function exactly once,
     * to this.
     */
    override fun all(function: Function1<Any?, Boolean>): Boolean {
        return function(this)
    }

    override fun <R> foldIn(initial: R, function: Function2<R, Any?, R>): R {
        return function(initial, this)
    }

    override fun then(other: SpacingTokens): SpacingTokens {
        return TextFieldModifierFactory.combine(
            this,
            other
        )
    }

    override fun value(): Any {
        return this
    }
}
