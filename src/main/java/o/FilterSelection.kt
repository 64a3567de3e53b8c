package o

/**
 * The remote filters chosen for one list: filter key → selected option values.
 */
data class FilterSelection(val filters: Map<String, List<String>>)
