// Stand-in for the candidate type that o/PromptFilter.java filters (library type, not served).
package o;

public interface Candidate {
}
