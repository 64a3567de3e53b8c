package o;

import java.util.Iterator;
import java.util.Objects;

/**
 * Helpers to append a range to something, separating each element with a fixed string.
 */
public final class ListJoiner {
  private final String separator;

  public ListJoiner(String separator) {
    this.separator = (String) separator;
  }

  /**
   * Appends the remaining objects from {@code parts} to {@code appendable}.
   */
  public StringBuilder appendTo(StringBuilder appendable, Iterator<? extends Object> parts)
      {
    // An empty iterator appends nothing, and the separator goes only between elements: parts a and
    // b with "," give "a,b".
    if (parts.hasNext()) {
      Object next = parts.next();
      // A null element throws NullPointerException, and any parts appended before it stay in the
      // builder.
      Objects.requireNonNull(next);
      appendable.append(next instanceof CharSequence ? (CharSequence) next : next.toString());
      while (parts.hasNext()) {
        appendable.append((CharSequence) separator);
        next = parts.next();
        Objects.requireNonNull(next);
        appendable.append(next instanceof CharSequence ? (CharSequence) next : next.toString());
      }
    }
    return appendable;
  }
}
