package o

/**
 * Supplies a zero DP; offsetValue uses it as its default requirement.
 */
object ZeroFloatProvider : () -> DP {
    override fun invoke(): DP = DP(0f)
}
