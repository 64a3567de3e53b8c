/*
 * Merges PrimaryContract and SecondaryContract into one interface that adds nothing further.
 */
package app;

public interface CombinedContract extends PrimaryContract, SecondaryContract {
}
