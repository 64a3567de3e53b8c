/*
 * Describes a font by resource id, weight, style, loading strategy and variation settings, with
 * value equality over all five. Style and loading strategy are plain Ints that are compared,
 * hashed and printed through the FontStyle and FontLoadingStrategy helpers.
 */
package o

class ResourceFont(
  var resId: Int,
  weight: FontWeight,
  style: Int,
  loadingStrategy: Int,
  variationSettings: FontVariation.Settings
) : Font {

  private var weight: FontWeight = weight
  private var style: Int
  private var loadingStrategy: Int
  internal var variationSettings: FontVariation.Settings

  init {
    this.style = style
    this.loadingStrategy = loadingStrategy
    this.variationSettings = variationSettings
  }

  override fun getWeight(): FontWeight {
    return weight
  }

  override fun getStyle(): Int {
    return style
  }

  override fun getLoadingStrategy(): Int {
    return loadingStrategy
  }

  /**
   * Two fonts are equal only when every one of the five fields matches, so fonts that differ only
   * in variation settings are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is ResourceFont) {
      return false
    }

    if (resId != other.resId) {
      return false
    }
    if (weight != other.weight) {
      return false
    }
    if (!FontStyle.equalsImpl(style, other.style)) {
      return false
    }
    if (variationSettings != other.variationSettings) {
      return false
    }
    if (!FontLoadingStrategy.equalsImpl(loadingStrategy, other.loadingStrategy)) {
      return false
    }

    return true
  }

  /**
   * Starts from resId and folds in the same five fields as equals, multiplying by 31 at each step,
   * so equal fonts hash alike.
   */
  override fun hashCode(): Int {
    var result: Int = resId
    result = 31 * result + weight.hashCode()
    result = 31 * result + FontStyle.hashCodeImpl(style)
    result = 31 * result + FontLoadingStrategy.hashCodeImpl(loadingStrategy)
    result = 31 * result + variationSettings.hashCode()
    return result
  }

  /**
   * The printed form leaves out variationSettings, so fonts that are not equal can print the same
   * text.
   */
  override fun toString(): String {
    return "ResourceFont(resId=" + resId + ", weight=" + weight + ", style=" +
      FontStyle.toStringImpl(style) + ", loadingStrategy=" +
      FontLoadingStrategy.toStringImpl(loadingStrategy) + ')'
  }
}
