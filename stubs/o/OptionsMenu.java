// Stand-in for the menu type of o/MenuState.java and o/NoMenuState.java (library type, not served).
package o;

public interface OptionsMenu {
}
