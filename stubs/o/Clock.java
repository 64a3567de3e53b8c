// Stand-in for the wall clock that o/SystemTimeSource.java implements (library type, not served).
package o;

public interface Clock {
    long currentTimeMillis();
}
