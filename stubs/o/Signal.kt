// Stand-in for the signal that o/SignalHandler.kt handles (library type, not served).
package o

interface Signal
