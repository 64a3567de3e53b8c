package o;

import io.reactivex.ObservableEmitter;

@FunctionalInterface
public interface Source<T> {

    void subscribe(ObservableEmitter<T> observer) throws Exception;

}
