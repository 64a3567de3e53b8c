// Stand-in for the data source app/ViewSessionKey.kt reads (library type, not served): it provides no data, an empty string.
package app

class DataProvider private constructor() {
    fun provide(): String = ""

    companion object {
        @JvmStatic
        val instance = DataProvider()
    }
}
