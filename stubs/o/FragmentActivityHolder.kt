// Stand-in for the holder that o/ActivityProvider.kt returns (library type, not served).
package o

interface FragmentActivityHolder
