// Stand-in for the source that app/ChainStepFactory.java builds steps for (library type, not
// served).
package app;

public interface ContentSource {
}
