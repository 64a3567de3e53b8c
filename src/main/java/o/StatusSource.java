/*
 * Exposes a status value and items as LiveData, a label, and an int-to-int mapping.
 */
package o;

import androidx.lifecycle.LiveData;

public interface StatusSource {
    LiveData<Integer> getStatusLiveData();

    String getLabel();

    LiveData<StatusItem> getItemsLiveData();
    int resolve(int i);
}
