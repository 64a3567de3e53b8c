// Stand-in for the second parent of app/CombinedContract.java (library type, not served); it adds no members.
package app;

public interface SecondaryContract {
}
