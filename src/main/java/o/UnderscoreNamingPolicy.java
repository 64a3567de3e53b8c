/*
 * Naming policy fixed to the underscore character as its separator.
 */
package o;

public final class UnderscoreNamingPolicy extends SeparatorNamingPolicy {
    public UnderscoreNamingPolicy() {
        super('_');
    }
}
