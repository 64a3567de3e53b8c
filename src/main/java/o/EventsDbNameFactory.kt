/*
 * Returns one constant string from get() on every call, and nests Config, a holder of fourteen
 * mutable fields: four Long values and ten nullable references. Config is built through a chain of
 * constructors. The public no-arg constructor fills the Longs from two static calls and leaves
 * every reference null, then passes everything to a private fourteen-argument constructor. That
 * constructor adds a marker byte to reach the primary one. Config's companion also holds a shared
 * EventsDbNameFactory instance.
 */
package o

class EventsDbNameFactory : setThumbTextPadding.AudioAttributesCompatParcelizer<String> {
    override fun get(): String {
        return "com.google.android.datatransport.events"
    }

    /**
     * The primary constructor is private, so code outside Config can create one only through the
     * no-arg constructor.
     */
    class Config private constructor(
        @JvmField var color: Long,
        @JvmField var fontSize: Long,
        @JvmField var readObserver: `Recomposer$readObserverOf$1`?,
        @JvmField var recomposeAndApply: `Recomposer$runRecomposeAndApplyChanges$2`?,
        @JvmField var unregisterApplyObserver: `Recomposer$recompositionRunner$2$unregisterApplyObserver$1`?,
        @JvmField var broadcastFrameClock: `Recomposer$broadcastFrameClock$1`?,
        @JvmField var name: String?,
        @JvmField var letterSpacing: Long,
        @JvmField var snapshotObserver: `SnapshotStateObserver$applyObserver$1$2`?,
        @JvmField var materialize: `ComposedModifierKt$materialize$1`?,
        @JvmField var nestedSnapshot: `GlobalSnapshot$takeNestedMutableSnapshot$1`?,
        @JvmField var background: Long,
        @JvmField var modifierToString: `CombinedModifier$toString$1`?,
        @JvmField var imeAction: `TextFieldState$onImeActionPerformed$1`?,
        // only keeps this constructor apart from the 14-argument one
        marker: Byte
    ) {

        /**
         * Color and background both start from read(), and fontSize and letterSpacing start from
         * RemoteActionCompatParcelizer(). The ten reference fields start null. Each construction
         * calls those functions again rather than reusing earlier results.
         */
        constructor() : this(
            `TextFieldKeyInput$process$2$2`.read(),
            `ShadowKt$shadow_s4CzXII$$inlined$debugInspectorInfo$1`.RemoteActionCompatParcelizer(),
            null, null, null, null, null,
            `ShadowKt$shadow_s4CzXII$$inlined$debugInspectorInfo$1`.RemoteActionCompatParcelizer(),
            null, null, null,
            `TextFieldKeyInput$process$2$2`.read(),
            null, null
        )

        /**
         * Passing marker 0 makes the call resolve to the primary constructor instead of this one;
         * the marker is not stored in any field.
         */
        private constructor(
            color: Long,
            fontSize: Long,
            readObserver: `Recomposer$readObserverOf$1`?,
            recomposeAndApply: `Recomposer$runRecomposeAndApplyChanges$2`?,
            unregisterApplyObserver: `Recomposer$recompositionRunner$2$unregisterApplyObserver$1`?,
            broadcastFrameClock: `Recomposer$broadcastFrameClock$1`?,
            name: String?,
            letterSpacing: Long,
            snapshotObserver: `SnapshotStateObserver$applyObserver$1$2`?,
            materialize: `ComposedModifierKt$materialize$1`?,
            nestedSnapshot: `GlobalSnapshot$takeNestedMutableSnapshot$1`?,
            background: Long,
            modifierToString: `CombinedModifier$toString$1`?,
            imeAction: `TextFieldState$onImeActionPerformed$1`?
        ) : this(
            color, fontSize, readObserver, recomposeAndApply, unregisterApplyObserver, broadcastFrameClock, name,
            letterSpacing, snapshotObserver, materialize, nestedSnapshot, background, modifierToString, imeAction, 0
        )

        companion object {
            // This is a factory instance, not a Config; it is created when Config's companion is
            // first initialised.
            @JvmField
            val INSTANCE = EventsDbNameFactory()
        }
    }
}
