// Stand-in for the state target that o/NoOpDataReader.java forwards check changes to (library type,
// not served).
package o;

public interface NoOpPersistenceStrategy {
    void applyState(boolean checked, boolean fromUser);
}
