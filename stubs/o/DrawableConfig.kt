// Stand-in for the config type that o/DrawableSource.kt returns (library type, not served).
package o

interface DrawableConfig
