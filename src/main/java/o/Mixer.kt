package o

/**
 * Only the secondary constructor assigns source, so every instance has it set.
 */
class Mixer private constructor() : ColorMixer {

    private var xEnabled = false
    private var yEnabled = false
    private lateinit var source: AnimatedValue<*, *>

    override suspend fun postFling(availableHeight: Long, availableWidth: Long): VectorSpace {
        val sourceVelocity = (source.velocity.value() as Number).toFloat()
        val fromVelocity =
            if (sourceVelocity != 0f) {
                VectorSpace.zero()
            } else {
                val x = if (xEnabled) VectorSpace.getX(availableWidth) else 0f
                val y = if (yEnabled) VectorSpace.getY(availableWidth) else 0f
                // x goes into the high 32 bits, y into the low 32 bits
                VectorSpace.create((x.toBits().toLong() shl 32) or (y.toBits().toLong() and 0xffffffffL))
            }
        return VectorSpace.box(fromVelocity)
    }

    override suspend fun preFling(availableHeight: Long): VectorSpace {
        return VectorSpace.box(VectorSpace.zero())
    }

    override fun postScroll(constraints: Long, delta: Long, availableWidth: Int): Long {
        // Only deltas whose source matches ModifierFactory.fling() pass through. Any other
        // source returns zero.
        return if (ModifierFactory.isSame(availableWidth, ModifierFactory.fling())) {
            // A disabled axis contributes 0f, whose bits are all zero, so its half of the
            // packed value is zero.
            val x = if (xEnabled) FloatBits.getX(delta) else 0f
            val y = if (yEnabled) FloatBits.getY(delta) else 0f
            // x goes into the high 32 bits, y into the low 32 bits
            FloatBits.create((x.toBits().toLong() shl 32) or (y.toBits().toLong() and 0xffffffffL))
        } else {
            FloatBits.zero()
        }
    }

    /**
     * Nothing is consumed before the scroll.
     */
    override fun preScroll(params1: Long, params2: Int): Long {
        return FloatBits.zero()
    }

    constructor(xEnabled: Boolean, yEnabled: Boolean, source: AnimatedValue<*, *>) : this() {
        this.xEnabled = xEnabled
        this.yEnabled = yEnabled
        this.source = source
    }
}
