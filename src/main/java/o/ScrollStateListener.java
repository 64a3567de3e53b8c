/*
 * Callback interface that is handed a ScrollState through onScrollState.
 */
package o;

public interface ScrollStateListener {
    void onScrollState(ScrollState scrollState);
}
