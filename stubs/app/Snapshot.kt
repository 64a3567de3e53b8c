// Stand-in for the snapshot type that app/LongKeyedStore.kt hands out (library type, not served):
// a fixed view of a store's values and controllers; the tree only passes it on.
package app

interface Snapshot<T, V : Controller>
