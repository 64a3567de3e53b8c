/*
 * Suspending per-endpoint store of map records: write one map, read a list.
 */
package o

internal interface UserInformationStore {
  public suspend fun remove(endpoint: String)

  public suspend fun write(endpoint: String, data: Map<String, Any>)

  public suspend fun read(endpoint: String): List<Map<String, Any>>
}
