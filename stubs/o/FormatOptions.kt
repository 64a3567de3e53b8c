// Stand-in for the options that o/Formatter.kt passes to a format (library type, not served).
package o

interface FormatOptions
