// Stand-in for the first parent of app/CombinedContract.java (library type, not served); it adds no members.
package app;

public interface PrimaryContract {
}
