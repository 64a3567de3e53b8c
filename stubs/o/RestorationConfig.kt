// Stand-in for the config that o/RestorationPolicy.kt resolves (library type, not served).
package o

interface RestorationConfig {
    interface Params
}
