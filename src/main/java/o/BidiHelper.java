/*
 * Adds Unicode bidirectional formatting around text so that it keeps its own direction inside a
 * left-to-right or right-to-left context. unicodeWrap asks a direction heuristic whether the text
 * is right to left. When that differs from the context, it wraps the text in an explicit
 * embedding. It can also add a mark before and after, chosen from the first and last strong
 * direction that getEntryDirection and getExitDirection find. Both scans walk the text one code
 * point at a time and look up each directionality, using a table for characters below 1792.
 */
package o;

import androidx.core.text.TextUtilsCompat;
import android.text.SpannableStringBuilder;

import java.util.Locale;

public final class BidiHelper {
  /**
   * Heuristic used by both shared instances and as the Builder default.
   */
  static final TextDirectionHeuristic DEFAULT_HEURISTIC = TextDirectionHeuristics.FIRST_STRONG_LTR;
  private static final String LRM_STRING = Character.toString('\u200e');
  private static final String RLM_STRING = Character.toString('\u200f');
  /**
   * Shared instances for the default flags and heuristic, so getInstance can hand these out
   * instead of allocating.
   */
  private static BidiHelper LTR_INSTANCE = new BidiHelper(false, 2, DEFAULT_HEURISTIC);
  private static BidiHelper RTL_INSTANCE = new BidiHelper(true, 2, DEFAULT_HEURISTIC);
  
  /**
   * True when the surrounding text runs right to left; it decides which mark is emitted and when
   * the text needs an embedding.
   */
  private final boolean isRtlContext;
  
  /**
   * unicodeWrap tests this against 2 to decide whether a leading mark may be added; both shared
   * instances carry 2.
   */
  private final int flags;
  
  public final TextDirectionHeuristic defaultTextDirectionHeuristic;
  
  /**
   * Takes the context direction from the default locale through a fresh Builder; with the
   * Builder's default flags and heuristic, callers receive the matching shared object rather than
   * a new one.
   */
  public static BidiHelper getInstance(){
    BidiHelper.Builder builder = new BidiHelper.Builder();
    if (builder.flags == 2 && builder.heuristic == DEFAULT_HEURISTIC) {
      return (builder.isRtlContext) ? RTL_INSTANCE : LTR_INSTANCE;
    }
    else {
      return new BidiHelper(builder.isRtlContext, builder.flags, builder.heuristic);
    }
  }
  
  private BidiHelper(boolean rtlContext, int flags, TextDirectionHeuristic heuristic) {
    isRtlContext = rtlContext;
    this.flags = flags;
    defaultTextDirectionHeuristic = heuristic;
  }
  
  /**
   * Returns LRM in an LTR context when the text is RTL or ends RTL (exit direction 1), and RLM in
   * an RTL context when the text is not RTL or ends LTR (-1); otherwise it returns an empty
   * string. Example: in an LTR context, LTR text whose last strong run is Hebrew gets a trailing
   * LRM.
   */
  private String getTrailingMark(CharSequence text, TextDirectionHeuristic heuristic) {
    boolean rtl = heuristic.isRtl(text, 0, text.length());
    if (!isRtlContext && (rtl || getExitDirection(text) == 1)) {
      return BidiHelper.LRM_STRING;
    }
    if (isRtlContext && (!rtl || getExitDirection(text) == -1)) {
      return BidiHelper.RLM_STRING;
    }
    return "";
  }
  
  /**
   * Same decision as getTrailingMark, but based on the direction at the start of the text, because
   * this mark goes in front of it.
   */
  private String getLeadingMark(CharSequence text, TextDirectionHeuristic heuristic) {
    boolean rtl = heuristic.isRtl(text, 0, text.length());
    if (!isRtlContext && (rtl || getEntryDirection(text) == 1)) {
      return BidiHelper.LRM_STRING;
    }
    if (isRtlContext && (!rtl || getEntryDirection(text) == -1)) {
      return BidiHelper.RLM_STRING;
    }
    return "";
  }
  
  /**
   * Returns null for null text; otherwise it returns a new SpannableStringBuilder holding the
   * optional leading mark, the text and the optional trailing mark. Example: in an RTL context
   * with LTR text and isolate true, the result is RLM, char 8234, the text, char 8236, RLM.
   */
  public final CharSequence unicodeWrap(CharSequence text, TextDirectionHeuristic heuristic, boolean isolate) {
    if (text == null) {
      return null;
    }
    // Direction is decided once here over the whole text; the mark helpers then get a fixed LTR or
    // RTL heuristic matching this result instead of the caller's heuristic.
    boolean rtl = heuristic.isRtl(text, 0, text.length());
    SpannableStringBuilder builder = new SpannableStringBuilder();
    // Bit 2 of the flags enables the leading mark
    if ((flags & 2) != 0 && isolate) {
      builder.append(this.getLeadingMark(text, (rtl) ? TextDirectionHeuristics.RTL : TextDirectionHeuristics.LTR));
    }
    // Only text whose direction differs from the context is wrapped: 8235 opens RTL text, 8234
    // opens LTR text, and 8236 closes either.
    if (rtl != isRtlContext) {
      builder.append((rtl) ? (char)8235 : (char)8234);
      builder.append(text);
      builder.append((char)8236);
    }
    else {
      builder.append(text);
    }
    // The trailing mark is added when isolate is set, whatever the flags are; only the leading
    // mark depends on them.
    if (isolate) {
      builder.append(this.getTrailingMark(text, (rtl) ? TextDirectionHeuristics.RTL : TextDirectionHeuristics.LTR));
    }
    return builder;
  }
  
  /**
   * TextUtilsCompat reports a right-to-left layout direction as 1.
   */
  static boolean isRtlLocale(java.util.Locale locale) {
    return TextUtilsCompat.getLayoutDirectionFromLocale(locale) == 1;
  }
  
  // Scans backwards from the end; returns -1 for left-to-right, 1 for right-to-left, 0 if unknown.
  private static int getExitDirection(CharSequence text) {
    TextScanner scanner = new TextScanner(text);
    // Starting at the end makes previousDirectionality read the last code point first.
    scanner.pos = scanner.len;
    // level counts pops (18) seen while scanning back that no opener has matched yet. lastLevel
    // records the level of the first content met inside an embedding, so the opener of that
    // embedding decides the result.
    int level = 0;
    int lastLevel = 0;
    while(scanner.pos > 0) {
      byte b = scanner.previousDirectionality();
      // The cases are Character.DIRECTIONALITY_* values: 0 left to right, 1 and 2 right to left, 9
      // boundary neutral, 14 and 15 LTR embedding or override, 16 and 17 RTL embedding or
      // override, 18 pop.
      switch(b) {
        case 0: {
          // A strong character outside any embedding decides the answer at once.
          if (level == 0) {
            return -1;
          }
          if (lastLevel != 0) {
            continue;
          }
          break;
        }
        case 1:
        case 2: {
          if (level == 0) {
            return 1;
          }
          if (lastLevel != 0) {
            continue;
          }
          break;
        }
        case 9: {
          continue;
        }
        case 14:
        case 15: {
          // An opener at the level of the last content seen decides the direction; any other
          // opener only closes one level.
          if (lastLevel == level) {
            return -1;
          }
          level = level - 1;
          continue;
        }
        case 16:
        case 17: {
          // Example: 'a', RLE, 'x', PDF scanned backwards: the PDF raises level to 1, 'x' sets
          // lastLevel to 1, and the RLE matches, returning 1 even though 'x' is left to right.
          if (lastLevel == level) {
            return 1;
          }
          level = level - 1;
          continue;
        }
        // A pop met backwards means an embedding is being entered, so level rises.
        case 18: {
          level = level + 1;
          continue;
        }
        default: {
          if (lastLevel != 0) {
            continue;
          }
          break;
        }
      }
      // Reached only through break; the continue branches skip it, so lastLevel changes only for
      // content met while it is still 0.
      lastLevel = level;
    }
    // No strong character or matching opener was found, so the result is unknown.
    return 0;
  }
  
  // Scans forwards from the start; returns -1 for left-to-right, 1 for right-to-left, 0 if unknown.
  private static int getEntryDirection(CharSequence text) {
    TextScanner scanner = new TextScanner(text);
    scanner.pos = 0;
    int level = 0;
    // embeddingDirection holds the direction of the most recent opener and is cleared by a pop.
    // firstLevel becomes the level of the first character that is neither boundary neutral nor an
    // embedding control, and the loop stops once it is non-zero.
    int embeddingDirection = 0;
    int firstLevel = 0;
    while(scanner.pos < scanner.len && firstLevel == 0) {
      byte b;
      // Forward step done inline: a surrogate pair is read as one code point, and any other char
      // goes through the cache.
      scanner.lastChar = scanner.text.charAt(scanner.pos);
      if (Character.isHighSurrogate(scanner.lastChar)) {
        int codePoint = Character.codePointAt(scanner.text, scanner.pos);
        scanner.pos = scanner.pos + Character.charCount(codePoint);
        b = Character.getDirectionality(codePoint);
      }
      else {
        scanner.pos = scanner.pos + 1;
        b = TextScanner.getDirectionality(scanner.lastChar);
        // With isHtml set, a complete tag or entity counts as whitespace (12). A '<' with no
        // closing '>' rewinds to just after it and counts as other neutral (13). Quoted attribute
        // values are skipped, so a '>' inside them does not end the tag.
        if (scanner.isHtml) {
          char c = scanner.lastChar;
          if (c == '<') {
            // Skip a tag, including quoted attribute values
            int start = scanner.pos;
            byte tagDirectionality = 12;
            while (true) {
              if (scanner.pos >= scanner.len) {
                scanner.pos = start;
                scanner.lastChar = '<';
                tagDirectionality = 13;
                break;
              }
              char ch = scanner.text.charAt(scanner.pos);
              scanner.pos = scanner.pos + 1;
              scanner.lastChar = ch;
              if (ch == '>') {
                break;
              }
              if (ch != '"' && ch != '\'') {
                continue;
              }
              while (scanner.pos < scanner.len) {
                char quoted = scanner.text.charAt(scanner.pos);
                scanner.pos = scanner.pos + 1;
                scanner.lastChar = quoted;
                if (quoted == ch) {
                  break;
                }
              }
            }
            b = tagDirectionality;
          }
          else if (c == '&') {
            // Skip an entity up to its ';'
            while (scanner.pos < scanner.len) {
              scanner.lastChar = scanner.text.charAt(scanner.pos);
              scanner.pos = scanner.pos + 1;
              if (scanner.lastChar == ';') {
                break;
              }
            }
            b = 12;
          }
        }
      }
      switch(b) {
        case 0: {
          // A strong character at level 0 decides at once.
          if (level == 0) {
            return -1;
          }
          break;
        }
        case 1:
        case 2: {
          if (level == 0) {
            return 1;
          }
          break;
        }
        case 9: {
          continue;
        }
        case 14:
        case 15: {
          // Openers raise the level and remember their direction; a pop lowers the level and
          // clears the direction.
          level = level + 1;
          embeddingDirection = -1;
          continue;
        }
        case 16:
        case 17: {
          level = level + 1;
          embeddingDirection = 1;
          continue;
        }
        case 18: {
          level = level - 1;
          embeddingDirection = 0;
          continue;
        }
        default: {
          break;
        }
      }
      // Inside an embedding, a strong or neutral character sets a non-zero firstLevel here and
      // ends the loop.
      firstLevel = level;
    }
    // Zero means the text ended before any character inside an embedding.
    if (firstLevel == 0) {
      return 0;
    }
    // The most recent opener gives the direction of the first content.
    if (embeddingDirection != 0) {
      return embeddingDirection;
    }
    // A pop cleared the direction, so the scan goes back from the current position to the opener
    // at firstLevel. Example: RLE, LRE, PDF, 'x': the pop leaves level 1 and 'x' sets firstLevel
    // to 1. Backwards, the PDF raises level to 2, the LRE drops it to 1, and the RLE matches,
    // giving 1.
    while(scanner.pos > 0) {
      switch(scanner.previousDirectionality()) {
        case 14:
        case 15: {
          if (firstLevel == level) {
            return -1;
          }
          level = level - 1;
          continue;
        }
        case 16:
        case 17: {
          if (firstLevel == level) {
            return 1;
          }
          level = level - 1;
          continue;
        }
        case 18: {
          level = level + 1;
          continue;
        }
        default: {
          continue;
        }
      }
    }
    return 0;
  }
  
  
  /**
   * Default settings read by getInstance: the context direction comes from the default locale when
   * the Builder is built, flags are 2, and the heuristic is the default one.
   */
  public final static class Builder {
    boolean isRtlContext = isRtlLocale(java.util.Locale.getDefault());
    TextDirectionHeuristic heuristic = DEFAULT_HEURISTIC;
    int flags = 2;
    
    public Builder() {
    }
  }
  
  /**
   * Cursor over the text: pos is the index of the next char ahead and lastChar is the char read
   * last.
   */
  final static class TextScanner {
    final CharSequence text;
    final boolean isHtml = false;
    char lastChar;
    final int len;
    int pos;
    /**
     * Directionality of every char below 1792, filled once by the static block so that common
     * characters avoid Character.getDirectionality.
     */
    private final static byte[] DIR_TYPE_CACHE = new byte[1792];
    
    TextScanner(CharSequence text) {
      this.text = text;
      len = text.length();
    }
    
    /**
     * Requires pos > 0. A low surrogate steps back over the whole code point; any other char steps
     * back one and uses the cache.
     */
    final byte previousDirectionality() {
      lastChar = text.charAt(pos - 1);
      if (Character.isLowSurrogate(lastChar)) {
        int codePoint = Character.codePointBefore(text, pos);
        pos = pos - Character.charCount(codePoint);
        return Character.getDirectionality(codePoint);
      }
      else {
        pos = pos - 1;
        char c = lastChar;
        byte b = (c < 1792) ? DIR_TYPE_CACHE[c] : Character.getDirectionality(c);
        if (isHtml) {
          char previous = lastChar;
          if (previous == '>') {
            b = skipTagBackward();
          }
          else if (previous == ';') {
            b = skipEntityBackward();
          }
        }
        return b;
      }
    }
    
    /**
     * Called after the '>' has been consumed: it walks back to the matching '<' and returns 12,
     * skipping quoted values. Reaching another '>' or the start of the text restores pos and
     * lastChar and returns 13, so the '>' then counts alone.
     */
    private byte skipTagBackward() {
      int start = pos;
      label1: while(pos > 0) {
        CharSequence chars = text;
        pos = pos - 1;
        char c = chars.charAt(pos);
        lastChar = c;
        if (c == '<') {
          return 12;
        }
        if (c != '>') {
          if (c != '"' && c != '\'') continue label1;
          while(pos > 0) {
            CharSequence quoted = text;
            pos = pos - 1;
            lastChar = quoted.charAt(pos);
            if (lastChar != c) continue;
            else continue label1;
          }
        }
        else break label1;
      }
      pos = start;
      lastChar = '>';
      return 13;
    }
    
    /**
     * Walks back to '&' and returns 12; another ';' or the start of the text restores the position
     * and returns 13.
     */
    private byte skipEntityBackward() {
      int start = pos;
      do {
        label1: {
          if (pos <= 0) {
            break label1;
          }
          CharSequence chars = text;
          pos = pos - 1;
          char c = chars.charAt(pos);
          lastChar = c;
          if (c == '&') {
            return 12;
          }
          if (c != ';') continue;
        }
        pos = start;
        lastChar = ';';
        return 13;
      }
      while(true);
    }
    
    static byte getDirectionality(char c) {
      return (c < 1792) ? DIR_TYPE_CACHE[c] : Character.getDirectionality(c);
    }
    
    static  {
      int i = 0;
      while(i < 1792) {
        DIR_TYPE_CACHE[i] = Character.getDirectionality((char)i);
        i = i + 1;
      }
    }
  }
  

}
