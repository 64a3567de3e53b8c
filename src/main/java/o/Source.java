package o;

@FunctionalInterface
public interface Source<T> {

    void subscribe(SourceEmitter<T> observer) throws Exception;

}
