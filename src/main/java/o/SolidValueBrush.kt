/*
 * A solid-color brush that writes one packed ULong color into a PaintStyle and clears any shader.
 */
package o

public class SolidValueBrush(public val value: ULong) : GenericShape() {
    // The paint stays fully opaque; any extra alpha is folded into the color itself.
    override fun applyTo(size: Long, p: PaintStyle, alpha: Float) {
        p.setAlpha(1.0f)
        // With alpha 1.0 the color is passed unchanged; otherwise, for example, a color alpha of
        // 0.8 times 0.5 gives 0.4.
        p.setColor(if (alpha == 1.0f) value else ColorConverter.withAlpha(value, ColorConverter.alpha(value) * alpha))
        // The setter runs only when a shader is set.
        if (p.getShader() != null) {
            p.setShader(null)
        }
    }

    public override fun toString(): String = "SolidColor(value=" + ColorConverter.describe(value) + ')'

    /**
     * Hashing and equality both go through ColorConverter on value, which keeps them consistent.
     */
    public override fun hashCode(): Int = ColorConverter.hashOf(value)

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SolidValueBrush) return false
        if (!ColorConverter.valueEquals(value, other.value)) return false
        return true
    }
}
