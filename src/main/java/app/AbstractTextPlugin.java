/*
 * Gives every TextPlugin hook an empty body, so a subclass overrides only the hooks it uses.
 */
package app;

import android.text.Spanned;
import android.widget.TextView;

public abstract class AbstractTextPlugin implements TextPlugin {

  @Override
  public void configureRender(RenderConfig.Builder listener) {}

  @Override
  public void configure(TextPlugin.Configurator listener) {}

  @Override
  public void configureTheme(TextTheme.Builder listener) {}

  @Override
  public void onDocument(TextDocument listener) {}

  @Override
  public void configureStatus(StatusHolder.Builder info) {}

  @Override
  public void afterSetText(TextView textView) {}

  @Override
  public void configureDocument(TextDocument.Builder listener) {}

  @Override
  public void reset() {}

  @Override
  public void beforeSetText(TextView textView, Spanned spanned) {}

  /**
   * Declared final, so no subclass can rewrite text here; it always returns its argument, null
   * included.
   */
  @Override
  public final String processText(String str) {
    return str;
  }
}
