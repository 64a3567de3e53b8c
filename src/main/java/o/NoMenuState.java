/*
 * MenuState variant with no menu: getMenu always returns null.
 */
package o;

final class NoMenuState extends MenuState {
   @Override
   public OptionsMenu getMenu() {
      return null;
   }
}
