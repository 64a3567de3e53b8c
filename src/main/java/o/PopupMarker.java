/*
 * Empty marker interface with no members; it carries only a type.
 */
package o;

public interface PopupMarker {
}
