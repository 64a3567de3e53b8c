/*
 * Holds one public ViewSet reference in views, with no behavior.
 */
package o;

public final class ClientWidth {
    public ViewSet views;
}
