package o

import com.prirero.android.models.AppScriptInfo
import kotlin.sequences.Sequence

public class CarouselElement(
    override val id: String,
    override val action: AppScriptInfo?,
    public final val config: CarouselConfig,
    public final val data: Sequence<CarouselItem>
) : BaseElement(id, action, config) {
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is CarouselElement) return false

        if (id != other.id) return false
        if (action != other.action) return false
        if (config != other.config) return false
        if (data != other.data) return false

        return true
    }

    public override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (action?.hashCode() ?: 0)
        result = 31 * result + config.hashCode()
        result = 31 * result + data.hashCode()
        return result
    }

    public override fun toString(): String {
        return "CarouselElement(id=$id, action=$action, config=$config, data=$data)"
    }
}
