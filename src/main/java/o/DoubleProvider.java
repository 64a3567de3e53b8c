/*
 * Supplies an Observable of doubles; initializing the interface runs initialize, which always
 * returns true.
 */
package o;

import io.reactivex.Observable;

public interface DoubleProvider {
    boolean initialized = initialize();

    Observable<Double> getValues();

    static boolean initialize() {
        Observable.just(1.0);
        return true;
    }
}
