// Stand-in for the listener of o/InterpolatedProgress.kt (library type, not served).
package o

interface OnShow
