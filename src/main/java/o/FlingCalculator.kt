/*
 * Turns a fling velocity into distance and duration, scaling friction by a density-based
 * coefficient from the decay config.
 */
package o

class FlingCalculator(val friction: Float, private val decayConfig: DecayConfig) {

    val physicalCoeff = (FlingPhysics.physicalCoefficient(decayConfig.density()))

    data class FlingInfo(
        val initialVelocity: Float,
        val distance: Float,
        val duration: Long
    )

    fun flingInfo(velocity: Float): FlingInfo {
        val n = FlingSpline.deceleration(velocity, friction * physicalCoeff)
        // Shared denominator: distance scales n by rate / d, duration by 1 / d.
        val d = FlingPhysics.decelerationRate() - 1.0
        val dx=( friction * physicalCoeff * Math.exp(FlingPhysics.decelerationRate() / d * n)).toFloat()
        val md=1000*(Math.exp(n / d))
        return  FlingInfo(velocity,dx,md.toLong())
    }

}
