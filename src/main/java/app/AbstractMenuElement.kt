/*
 * Supplies final implementations that make a subclass a single element of a CardModifier chain.
 * fold and all apply their function to this element alone, combine hands off to
 * CardModifierDefaults, and each scale method forwards its value to the matching ScaleMapper
 * method without using the IconScope.
 */
package app

abstract class AbstractMenuElement : MenuElement {
    final override fun <R> fold(initial: R, operation: (R, CardModifier.Element) -> R): R {
        return operation(initial, this)
    }

    final override fun combine(other: CardModifier): CardModifier {
        return CardModifierDefaults.combine(this, other)
    }

    final override fun all(predicate: (CardModifier.Element) -> Boolean): Boolean {
        return predicate(this)
    }

    final override fun scaleWidth(iconScope: IconScope, scaleMapper: ScaleMapper, i: Int): Int {
        return scaleMapper.mapWidth(i)
    }

    final override fun scaleHeight(iconScope: IconScope, scaleMapper: ScaleMapper, i: Int): Int {
        return scaleMapper.mapHeight(i)
    }

    final override fun scaleX(iconScope: IconScope, scaleMapper: ScaleMapper, i: Int): Int {
        return scaleMapper.mapX(i)
    }

    final override fun scaleY(iconScope: IconScope, scaleMapper: ScaleMapper, i: Int): Int {
        return scaleMapper.mapY(i)
    }
}
