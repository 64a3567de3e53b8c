package app;

import android.text.TextUtils;

import java.util.Iterator;
import java.util.NoSuchElementException;

public abstract class KeyValueParser {
    /**
     * Parses "key:value;" pairs from a string.
     *
     * @param sourceString The source data to parse.
     * @return An iterable of the key value pairs.
     */
    public abstract Iterable<KeyValuePair> parse(String sourceString);

    public static final class DefaultParser extends KeyValueParser {
        @Override
        public final Iterable<KeyValuePair> parse(String sourceString) {
            return new KeyValueIterable(sourceString);
        }

        static final class KeyValueIterable implements Iterable<KeyValuePair> {
            final String input;

            KeyValueIterable(String input) {
                this.input = input;
            }

            @Override
            public final Iterator<KeyValuePair> iterator() {
                return new KeyValueIterator();
            }

            final class KeyValueIterator implements Iterator<KeyValuePair> {

                private KeyValueIterable outer = KeyValueIterable.this;
                private final KeyValuePair current = new KeyValuePair();
                private final StringBuilder buffer = new StringBuilder();
                private final int length;
                private int startFrom;

                private KeyValueIterator() {
                    length = KeyValueIterable.this.input.length();
                }

                /**
                 * For key/value:
                 * - ':' ends a key, ';' ends a value.
                 * - A key is the last word before ':'.
                 * - White spaces around keys and values are trimmed.
                 * - Only a pair with a non-empty key and a non-empty value is returned.
                 *
                 * @return whether a pair is available in {@link #next()}.
                 */
                @Override
                public final boolean hasNext() {
                    // hasNext() does the scanning and clears the previous pair, so calling it
                    // twice in a row skips a pair. next() never advances and returns the same
                    // reused KeyValuePair instance.
                    current.key = "";
                    current.value = "";
                    buffer.setLength(0);

                    String key = null;
                    String value = null;

                    boolean lastCharWasWhiteSpace = false;

                    for (int i = startFrom; i < length; i++) {
                        char ch = outer.input.charAt(i);
                        if (key == null) {
                            // parsing key
                            if (':' == ch) {
                                // end of key, reset buffer
                                if (buffer.length() > 0) {
                                    key = buffer.toString().trim();
                                }
                                buffer.setLength(0);
                            } else if (';' == ch) {
                                // for text;foobar ignore text.
                                buffer.setLength(0);
                            } else if (Character.isWhitespace(ch)) {
                                // Whitespace is only remembered after a word has started, so
                                // leading spaces never reset the buffer.
                                if (buffer.length() > 0) {
                                    lastCharWasWhiteSpace = true;
                                }
                            } else {
                                // Only the last word before ':' becomes the key: "a b: c;" gives
                                // key "b".
                                if (lastCharWasWhiteSpace) {
                                    buffer.setLength(0);
                                    // a word after whitespace replaces the earlier ones
                                    lastCharWasWhiteSpace = false;
                                }
                                buffer.append(ch);
                            }

                        } else if (value == null) {
                            // parsing value
                            if (Character.isWhitespace(ch)) {
                                // Leading whitespace in a value is dropped, while inner whitespace
                                // is kept: "k:  x y ;" gives value "x y".
                                if (buffer.length() > 0) {
                                    buffer.append(ch);
                                }
                            } else if (';' == ch) {
                                // end of value
                                value = buffer.toString().trim();
                                buffer.setLength(0);
                                if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                                    // we have a key and value;
                                    // set this scan pos so that when this method gets called
                                    // again, we can continue later.
                                    startFrom = i + 1;
                                    current.key = key;
                                    current.value = value;
                                    break;
                                }
                                key = null;
                                value = null;
                            }  else {
                                buffer.append(ch);
                            }
                        }
                    }

                    // A final pair without ';' is still returned, and setting startFrom to length
                    // makes the next call find nothing. After a break the buffer is already empty,
                    // so this does not run.
                    if (key != null && buffer.length() > 0) {
                        // last pair without a trailing ';'
                        value = buffer.toString().trim();
                        current.key = key;
                        current.value = value;
                        startFrom = length;
                    }

                    return hasValidPair();
                }

                private boolean hasValidPair() {
                    final String key = current.key;
                    final String value = current.value;
                    return !TextUtils.isEmpty(key) && !TextUtils.isEmpty(value);
                }

                @Override
                public final KeyValuePair next() {
                    if (!hasValidPair()) {
                        throw new NoSuchElementException();
                    }
                    return current;
                }


            }
        }

    }
}
