package app

/**
 * A value held in a list adapter's items; RecipientValue wraps a Recipient for the
 * recipient drop-down. Implementations define equality by the value they wrap.
 */
interface WrappedValue
