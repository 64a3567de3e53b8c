// Stand-in for the value type that o/ColorMixer.kt's mixing returns (library type, not served); the
// tree only passes it on.
package o

interface VectorSpace
