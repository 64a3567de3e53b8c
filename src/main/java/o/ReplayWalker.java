package o;

import java.util.Collection;

public abstract class ReplayWalker {

    // Hands each element child to the walker registered for its name, or walks into it when none is registered.
    protected static void walk(ReplayOutput writer, HandlerRegistry callback, Node.Item source) {
        for (Node.Item webElement : source.getChildren()) {
            if (webElement.isElement()) {
                ReplayWalker injector = callback.getHandler(webElement.getName());
                if (injector != null) {
                    injector.apply(writer, callback, webElement);
                } else {
                    walk(writer, callback, webElement);
                }
            }
        }
    }

    public abstract void apply(ReplayOutput writer, HandlerRegistry callback, Node node);

    public abstract Collection<String> keys();
}
