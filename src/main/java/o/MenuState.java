/*
 * Abstract source of an OptionsMenu; each subclass decides what getMenu returns.
 */
package o;

public abstract class MenuState {
   public abstract OptionsMenu getMenu();
}
