package o

import com.fasterxml.jackson.databind.JsonNode
import com.prirero.android.models.AppScriptInfo

class ListHeaderBlock(
	override val id: String,
	override val theme: JsonNode,
	val title: String?,
	val subtitle: String?,
	val action: AppScriptInfo?
) : BlockItem(id, emptySequence(), theme) {

	override fun equals(other: Any?): Boolean {
		return this.let {
			when {
				this === other -> true
				other !is ListHeaderBlock -> false
				else ->
					when {
						it.id != other.id -> false
						(it.theme != other.theme) -> false
						(it.title != other.title) -> false
						(it.subtitle != other.subtitle) -> false
						(it.action != other.action) -> false
						else -> true
					}
			}
		}
	}

	override fun hashCode(): Int {
		var result = id.hashCode()
		result = 31 * result + theme.hashCode()
		result = 31 * result + (title?.hashCode() ?: 0)
		result = 31 * result + (subtitle?.hashCode() ?: 0)
		result = 31 * result + (action?.hashCode() ?: 0)
		return result
	}

	override fun toString(): String {
		return "ListHeaderBlock(id=$id, theme=$theme, title=$title, subtitle=$subtitle, action=$action)"
	}
}
