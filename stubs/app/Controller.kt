// Stand-in for the library type that app/LongKeyedStore.kt bounds its values by (not served): a
// value a LongKeyedStore holds; the tree asks nothing of it.
package app

interface Controller
