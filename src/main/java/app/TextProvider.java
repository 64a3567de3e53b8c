/*
 * Supplies a piece of text on demand through a single method.
 */
package app;

public abstract interface TextProvider {
  public abstract String getText();
}
