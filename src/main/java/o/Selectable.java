/*
 * Selection query per index: whether the index is selected, and its Selection.
 */
package o;

public interface Selectable {
    Selection getSelection(int i);

    boolean isSelected(int i);
}
