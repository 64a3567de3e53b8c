// Stand-in for the image source (Coil's ImageSource, a sealed class that cannot be extended outside
// Coil) that o/LaunchKey.kt carries.
package o

interface SourceContent
