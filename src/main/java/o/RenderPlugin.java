/*
 * A plugin contract with hooks for parser, visitor, rendering and theme builders, for input
 * preprocessing, and for processing the TextView and spanned text.
 */
package o;

import android.text.Spanned;
import android.widget.TextView;

public interface RenderPlugin {

    interface PluginAction<P extends RenderPlugin> {
        void apply(P plugin);
    }

    /**
     * This registry is passed to configure; withPlugin pairs a plugin class with an action typed
     * for that class or a supertype.
     */
    interface Registry {
        <P extends RenderPlugin> void withPlugin(Class<P> type, PluginAction<? super P> action);
    }
    void configure(Registry registry);
    void configureParser(ParserOptions.Builder builder);

    void applyTheme(StyleTheme theme);

    void processText(TextView textView, Spanned text);

    void configureRendering(RenderConfiguration.Builder builder);

    void processTextView(TextView textView);
    void configureVisitor(NodeVisitor.Builder builder);

    void configureTheme(StyleTheme.Builder builder);

    /**
     * Returns the text to use in place of the given input.
     */
    String processInput(String input);

    void prepare();

}
