package o

import androidx.compose.ui.node.LayoutNode

class ScaffoldLayoutContent(internal val layoutNode: LayoutNode) {

    val booleanState : BooleanState = BooleanStates.create(null, null)

    /**
     * Moves text's state from previous to read; detach is always called before attach.
     */
    class Updater(
        var text: EntryHost,
        var previous: EntryHost.Entry?,
        var read: EntryHost.Entry?
    ): Runnable {
        override fun run() {
            text.let { setter ->
                val (writer, reader) = previous to read
                // The previous entry is only detached when there is one; the new one is always attached.
                writer?.let(setter.state::detach)
                setter.state.attach(reader)
            }
        }

    }
}
