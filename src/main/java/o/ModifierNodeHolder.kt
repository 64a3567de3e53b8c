/*
 * A single modifier element that holds a FocusableNode, records the InputPhase given to write, and
 * on read attaches a new node from the ProgressScope into focusable. The any, fold and then
 * methods treat it as one element of a chain, and then leaves combining to
 * TextFieldModifierFactory.
 */
package o

/**
 * Single item in the chain of the modifier.
 */
abstract class ModifierNodeHolder(
    val write: FocusableNode,
) : Observer, ModalBottomSheetScope {
    var focusable: FocusableNode? = null

    var read: InputPhase? = null

    override fun write(reader: InputPhase) {
        this.read = reader
    }

    override fun read(iarchiver: ProgressScope) {
        focusable = iarchiver.attach(
            FocusableInitializer.read() as TextFieldMeasure
        ) as FocusableNode
    }

    /**
     * With only this element to visit, any is just the predicate applied to it and fold applies
     * the operation once.
     */
    override fun any(predicate: (GestureModalBottomSheetFactory.Component) -> Boolean): Boolean = predicate(this)
    override fun <T> fold(initial: T, operation: (T, GestureModalBottomSheetFactory.Component) -> T): T {
        return operation(initial, this)
    }

    override fun then(other: TextFieldDefaults): TextFieldDefaults {
        return TextFieldModifierFactory.combine(this, other)
    }
}
