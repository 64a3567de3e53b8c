/*
 * Click callbacks for search, edit, grid, Q&A and share actions.
 */
package o;

public interface Actions {
    interface Listener {
        void onSearchClicked();
        void onEditClicked();
        void onGridClicked();
        void onQnAClicked();
        void onShareClicked();
    }
}
