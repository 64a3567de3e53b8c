/*
 * Splits character sequences on a single separator character into an unmodifiable list of pieces.
 * on() builds a Strategy that makes a SplittingIterator: separatorStart finds the next separator
 * and separatorEnd steps one character past it. split drains that iterator into a list. The
 * iterator's computeNext walks the input through offset, trims each piece and marks the end by
 * setting offset to -1. Every Splitter built here keeps empty pieces, trims with
 * CharMatcher.none() and has no piece limit.
 */
package app;

import com.google.common.base.CharMatcher;
import com.google.common.collect.AbstractIterator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.annotation.CheckForNull;

public final class Splitter {
    private final Strategy strategy;
    private final boolean omitEmptyStrings;
    private final CharMatcher trimmer;
    private final int limit;

    interface Strategy {
        Iterator<String> iterator(Splitter splitter, CharSequence charSequence);
    }

    private Splitter(Strategy strategy) {
        this(strategy, CharMatcher.none());
    }

    public static Splitter on(char c) {
        CharMatcher separatorMatcher = CharMatcher.is(c);
        return new Splitter(new Strategy() {
            @Override
            public final Iterator<String> iterator(Splitter splitter, CharSequence charSequence) {
                return new SplittingIterator(splitter, charSequence) {
                    @Override
                    final int separatorStart(int i) {
                        return separatorMatcher.indexIn(toSplit, i);
                    }

                    @Override
                    final int separatorEnd(int i) {
                        return i + 1;
                    }
                };
            }
        });
    }

    /**
     * Empty pieces are kept: "a,,b" split on ',' gives "a", "", "b", and empty input gives one
     * empty string, because the first search finds no separator and returns the whole empty range.
     */
    public final List<String> split(CharSequence charSequence) {
        Iterator<String> iterator = this.strategy.iterator(this, charSequence);
        ArrayList arrayList = new ArrayList();
        while (iterator.hasNext()) {
            arrayList.add(iterator.next());
        }
        return Collections.unmodifiableList(arrayList);
    }

    /**
     * omitEmptyStrings and limit are fixed here, so the trimmer is the only setting that can
     * differ between instances.
     */
    private Splitter(Strategy strategy, CharMatcher trimmer) {
        this.strategy = strategy;
        this.omitEmptyStrings = false;
        this.trimmer = trimmer;
        this.limit = Integer.MAX_VALUE;
    }

    abstract static class SplittingIterator extends AbstractIterator {
        private int limit;
        private boolean omitEmptyStrings;
        private int offset = 0;
        private CharMatcher trimmer;
        final CharSequence toSplit;

        abstract int separatorStart(int i);

        abstract int separatorEnd(int i);

        protected SplittingIterator(Splitter splitter, CharSequence charSequence) {
            this.trimmer = splitter.trimmer;
            this.omitEmptyStrings = false;
            this.limit = Integer.MAX_VALUE;
            this.toSplit = charSequence;
        }

        @Override
        @CheckForNull
        public final Object computeNext() {
            int end;
            // start marks where the current piece begins; offset moves on to just past the
            // separator that ends it.
            int start = this.offset;
            while (true) {
                int current = this.offset;
                if (current != -1) {
                    end = separatorStart(current);
                    // With no separator left, the piece runs to the end of the input and offset -1
                    // makes the next call finish.
                    if (end == -1) {
                        end = this.toSplit.length();
                        this.offset = -1;
                    } else {
                        this.offset = separatorEnd(end);
                    }
                    int next = this.offset;
                    if (next == start) {
                        // empty separator match: step past it and search again
                        this.offset = next + 1;
                        if (this.offset > this.toSplit.length()) {
                            this.offset = -1;
                        }
                    } else {
                        // Each loop stops when it meets the other end, so a piece made only of
                        // trimmed characters becomes empty rather than having start pass end.
                        while (start < end && this.trimmer.matches(this.toSplit.charAt(start))) {
                            start++;
                        }
                        while (end > start && this.trimmer.matches(this.toSplit.charAt(end - 1))) {
                            end--;
                        }
                        if (!this.omitEmptyStrings || start != end) {
                            int remaining = this.limit;
                            // When one piece of the limit is left, everything from start to the
                            // end of the input becomes the last piece, separators included, and
                            // iteration ends.
                            if (remaining == 1) {
                                end = this.toSplit.length();
                                this.offset = -1;
                                while (end > start && this.trimmer.matches(this.toSplit.charAt(end - 1))) {
                                    end--;
                                }
                            } else {
                                this.limit = remaining - 1;
                            }
                            return this.toSplit.subSequence(start, end).toString();
                        }
                        // This is reached only when an empty piece is skipped; the next piece
                        // starts just after the separator that was passed.
                        start = this.offset;
                    }
                } else {
                    // An offset of -1 means the last piece has already been returned.
                    return (String) endOfData();
                }
            }
        }
    }
}
