package o;

/**
 * Base of the barcode pattern tables (PatternTable); the tables hold their values themselves.
 */
public abstract class BaseTable {
}
