// Stand-in for the search field controller that o/EditorActionListener.java drives (library type,
// not served).
package o;

public interface SearchFieldController {
    boolean hasQuery();

    void submitQuery(boolean fromKeyboard);
}
