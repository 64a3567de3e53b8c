/*
 * A set of mutable DragHandle properties, where writeHandle and requestFocusHandle may be null.
 */
package o

interface KeyCommand {
    var primary: DragHandle

    var primaryFlag: Boolean

    /**
     * These two optional handlers each turn a SemanticsSource into a DragHandle.
     */
    var onSemantics: Function1<SemanticsSource, DragHandle>?

    var onSemanticsHandle: DragHandle

    var customAction: DragHandle

    var item: DragHandle

    var mediaItem: DragHandle

    var focusHandler: Function1<SemanticsSource, DragHandle>?

    var requestFocusHandle: DragHandle?

    var readHandle: DragHandle

    var writeHandle: DragHandle?
}
