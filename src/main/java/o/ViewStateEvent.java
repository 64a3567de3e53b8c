/*
 * Mutable view event holding enabled and visible flags, each set by its own setter.
 */
package o;

public final class ViewStateEvent extends BaseViewEvent {
    public boolean enabled;
    public boolean visible;

    public final void setVisible(boolean visible) {
        this.visible = visible;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
