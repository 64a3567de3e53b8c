// Stand-in for the text direction heuristic interface (androidx.core's TextDirectionHeuristicCompat,
// renamed) that o/TextDirectionHeuristics.java and o/BidiHelper.java use.
package o;

public interface TextDirectionHeuristic {
    boolean isRtl(CharSequence text, int start, int count);
}
