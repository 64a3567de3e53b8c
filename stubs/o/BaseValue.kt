// Stand-in for the fetch result base (Coil's FetchResult, a sealed class that cannot be extended
// outside Coil) that o/ListLoader.kt returns.
package o

abstract class BaseValue
