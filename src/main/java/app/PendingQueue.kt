/*
 * Holds a first-in, first-out queue of Runnables that drain runs one at a time while two flags
 * allow it, and a companion routine that composes an avatar box. The queue's state is the three
 * flags and the deque. drain sets isDraining for its whole run so that a nested call returns at
 * once, and resume clears isPaused before draining. The avatar routine records in a bit field
 * which arguments changed and skips when none did. Otherwise it builds a sized, optionally
 * clickable box holding an initials image and a painter image.
 */
package app

import androidx.compose.ui.unit.LayoutDirection
import java.util.ArrayDeque
import java.util.Queue

class PendingQueue {
    /**
     * While false, drain runs nothing, and unlike isPaused it is left unchanged by resume.
     */
    @JvmField
    var isEnabled: Boolean = true

    /**
     * True only during a drain call, and the finally block resets it even when a task throws.
     */
    private var isDraining = false

    /**
     * resume is the only member here that clears it.
     */
    @JvmField
    var isPaused: Boolean = false

    companion object {
        /**
         * Restartable avatar composition: a sized box, clickable when [onClick] is set, that shows
         * an image built from [initials] when [showInitials] is true and then the given [painter].
         * Bit n of [defaults] marks parameter n as defaulted; [changed] carries the caller's change bits.
         */
        @JvmStatic
        fun avatarWithUserInitials(
            size: Float,
            painter: LoadingPainter?,
            initials: String,
            modifier: UiModifier?,
            showInitials: Boolean,
            onClick: (() -> Unit)?,
            parentComposer: UiComposer,
            changed: Int,
            defaults: Int,
        ) {
            // Each parameter n owns a three-bit slot in dirty, masked by 0xe shifted left 3n: the
            // low bit means unchanged, the middle bit changed, and both together defaulted. For
            // size, 2 means equal to the last value, 4 means different and 6 means defaulted.
            val composer = parentComposer.startRestartGroup(892556146)
            var dirty: Int
            // A slot the caller already filled in changed is kept as it is, and the composer is
            // asked only when that slot is zero.
            if ((defaults and 1) != 0) {
                dirty = changed or 6
            } else if ((changed and 0xe) == 0) {
                dirty = (if (composer.changedFloat(size)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            val painterDefault = defaults and 2
            var currentPainter = painter
            if (painterDefault != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composer.changed(painter)) 32 else 16)
            }
            if ((defaults and 4) != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composer.changed(initials)) 256 else 128)
            }
            val modifierDefault = defaults and 8
            var currentModifier = modifier
            if (modifierDefault != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 2048 else 1024)
            }
            if ((defaults and 0x10) != 0) {
                dirty = dirty or 0x6000
            } else if ((changed and 0xe000) == 0) {
                dirty = dirty or (if (composer.changedBoolean(showInitials)) 16384 else 8192)
            }
            val onClickDefault = defaults and 0x20
            var currentOnClick = onClick
            if (onClickDefault != 0) {
                dirty = dirty or 0x30000
            } else if ((changed and 0x70000) == 0) {
                dirty = dirty or (if (composer.changed(onClick)) 131072 else 65536)
            }
            // 74898 is 2+16+128+1024+8192+65536, the unchanged value of all six slots. The mask
            // also covers bit 0, which 74898 leaves clear, so a call passing changed or 1 never
            // skips.
            if ((dirty and 0x5b6db) == 74898 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                var clickModifier: UiModifier? = null
                // Defaulted parameters are replaced only on this non-skipping path, and these
                // resolved values are what the restart lambda passes back.
                if (painterDefault != 0) {
                    currentPainter = null
                }
                if (modifierDefault != 0) {
                    currentModifier = UiModifier.NONE
                }
                if (onClickDefault != 0) {
                    currentOnClick = null
                }
                // The box size ignores currentModifier, which is applied only to the images
                // inside.
                val sizedModifier = SizeModifiers.size(UiModifier.NONE, size)
                composer.startReplaceableGroup(-816777992)
                if (currentOnClick != null) {
                    val base = UiModifier.NONE
                    composer.startReplaceableGroup(1157296644)
                    val onClickChanged = composer.changed(currentOnClick)
                    var remembered = composer.rememberedValue()
                    // The wrapper lambda is rebuilt only when onClick differs from the last
                    // composition or nothing is stored yet, and otherwise the stored one is
                    // reused.
                    if (onClickChanged || remembered === UiComposer.Sentinels.empty()) {
                        val click = currentOnClick
                        remembered = { click() }
                        composer.updateRememberedValue(remembered)
                    }
                    composer.endReplaceableGroup()
                    clickModifier = ClickModifiers.clickable(base, false, null, null, remembered as () -> Unit, 7)
                }
                composer.endReplaceableGroup()
                // With no onClick, clickModifier stays null and NONE is appended, so the box
                // carries only its size.
                val boxModifier = sizedModifier.then(clickModifier ?: UiModifier.NONE)
                composer.startReplaceableGroup(733328855)
                val measurePolicy = BoxPolicies.rememberPolicy(UiAlignment.Presets.boxAlignment(), false, composer, 0)
                composer.startReplaceableGroup(-1323940314)
                val density: UiDensity = composer.consume(UiLocals.density())
                val layoutDirection: LayoutDirection = composer.consume(UiLocals.layoutDirection())
                val viewConfiguration: UiViewConfiguration = composer.consume(UiLocals.viewConfiguration())
                val nodeFactory = UiNode.Setters.nodeFactory()
                val materializer = LayoutMaterializer.materializerOf(boxModifier)
                // check throws IllegalStateException with this message when the applier is any
                // other type.
                check(composer.applier() is UiApplier) { "Invalid applier" }
                composer.startReusableNode()
                // A first composition creates the layout node, and a later one reuses the existing
                // node.
                if (composer.isInserting()) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                composer.disableReusing()
                NodeUpdates.set(composer, measurePolicy, UiNode.Setters.setMeasurePolicy())
                NodeUpdates.set(composer, density, UiNode.Setters.setDensity())
                NodeUpdates.set(composer, layoutDirection, UiNode.Setters.setLayoutDirection())
                NodeUpdates.set(composer, viewConfiguration, UiNode.Setters.setViewConfiguration())
                composer.enableReusing()
                materializer(NodeUpdater<UiNode>(composer), composer, 0)
                composer.startReplaceableGroup(2058660585)
                composer.startReplaceableGroup(-2137368960)
                composer.startReplaceableGroup(-2095577119)
                // When showInitials is false no text image is built. When a painter is also
                // present, its image is emitted after the initials image in the same box.
                if (showInitials) {
                    val textImage = TextImages.Factory.fromText(initials)
                    composer.startReplaceableGroup(1998134191)
                    val initialsPainter = TextImagePainters.rememberPainter(textImage, composer)
                    composer.endReplaceableGroup()
                    ImageComposables.image(
                        initialsPainter, null, SizeModifiers.fillBounds(currentModifier), null, null, 0.0f,
                        null, composer, 48, 120
                    )
                }
                composer.endReplaceableGroup()
                if (currentPainter != null) {
                    composer.startReplaceableGroup(1157296644)
                    val painterChanged = composer.changed(currentPainter)
                    var remembered = composer.rememberedValue()
                    if (painterChanged || remembered === UiComposer.Sentinels.empty()) {
                        // Only false is stored here, and it is stored again whenever the painter
                        // changes.
                        remembered = false
                        composer.updateRememberedValue(remembered)
                    }
                    composer.endReplaceableGroup()
                    val flag = remembered as Boolean
                    ImageComposables.image(
                        currentPainter, null, SizeModifiers.fillBounds(currentModifier), null, null, 0.0f,
                        null, composer, 48, 120
                    )
                    // requestState is read only when initials are hidden and either the painter's
                    // load state is Complete or flag is true.
                    if ((currentPainter.imageState.current() is LoadingPainter.LoadState.Complete || flag) && !showInitials) {
                        currentPainter.requestState.current()
                    }
                }
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                composer.endNode()
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
            }
            // A returned restart scope gets a lambda that reruns this function with the resolved
            // arguments and changed or 1, which the skip test above never lets skip.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope { nested: UiComposer, _: Int ->
                    avatarWithUserInitials(
                        size, currentPainter, initials, currentModifier, showInitials, currentOnClick,
                        nested, changed or 1, defaults
                    )
                }
            }
        }
    }

    /**
     * ArrayDeque rejects null elements, so poll returns null only on an empty queue, which the
     * loop condition already rules out.
     */
    @JvmField
    val pending: Queue<Runnable> = ArrayDeque()

    // Runs queued tasks while isPaused is clear and isEnabled is set; re-entrant calls return at once.
    fun drain() {
        if (isDraining) return

        // Set before the try so that a task calling drain or resume returns at once instead of
        // starting a second loop inside that task.
        isDraining = true

        try {
            // The condition is checked before every task. A task that sets isPaused or clears
            // isEnabled stops the loop and leaves the rest queued. Tasks added during a run
            // are taken by this same loop.
            while (pending.isNotEmpty() && !isPaused && isEnabled) {
                pending.poll()?.run()
            }
        } finally {
            // Runs even when a task throws. The exception propagates and any unrun tasks stay
            // queued for the next drain.
            isDraining = false
        }
    }

    /**
     * drain runs nothing while isPaused is set, so the flag is cleared before
     * draining.
     */
    fun resume() {
        isPaused = false
        // When called from inside a running task, this drain returns at once, and the outer loop,
        // which rechecks isPaused, carries on.
        drain()
    }
}
