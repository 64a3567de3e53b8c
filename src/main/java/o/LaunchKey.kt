/*
 * Key combining source content, optional information text and a Coil data source.
 */
package o

import coil.decode.DataSource

internal class LaunchKey(
  @JvmField val content: SourceContent,
  private val information: String?,
  @JvmField val source: DataSource,
): BaseValue() {
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is LaunchKey) return false

    // Content and information use equals, with two null informations equal; the source is compared
    // by identity.
    return content == other.content && information == other.information && source ===
        other.source }

  /**
   * Standard 31-multiplier hash over the same three fields, with null information contributing 0.
   */
  public override fun hashCode(): Int = (content.hashCode() * 31 + (information?.hashCode() ?:
      0)) * 31 + source.hashCode()
}
