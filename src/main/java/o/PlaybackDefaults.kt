/*
 * Builds one PlayerConfig when the object is first initialized and returns that same instance to
 * every defaultConfig caller.
 */
package o

public object PlaybackDefaults {
    private val config: PlayerConfig

    init {
        // The cast throws ClassCastException if the default source is not a RenderSource.
        val source = RenderSource.defaultSource() as RenderSource
        val mode = RenderMode.normal()
        // 16.0f in the low 32 bits, type flag in the high bits
        val size = ShadowInfo.pack((16.0f.toBits().toLong() and 0xffffffffL) or 0x100000000L)
        val spec = RenderSpec(
            0L, size, mode, null, null, source, null, 0L,
            null, null, null, 0L, null, null, null, null, 0L, null, 262105,
        )
        // The render spec is the only non-null object handed to the config, besides the trailing
        // integer.
        config = PlayerConfig(
            null, null, null, null, null, null, null, null, null, spec,
            null, null, null, null, 15871,
        )
    }

    @JvmStatic
    public fun defaultConfig(): PlayerConfig = config
}
