package app;

public abstract class ContentController {
    public boolean isActive() {
        return false;
    }

    public abstract HandlerState getState();

    public void setText(CharSequence charSequence) {
    }

    public boolean isPending() {
        return false;
    }

    public abstract ContentView createView(ContentSource source);

    public void update() {
    }

    public void attach(ContentListener listener) {
    }

    public boolean applyState(HandlerState state) {
        return false;
    }
}
