// Stand-in for the vector bound of o/VectorInterpolator.kt (library type, not served).
package o

interface MotionVector
