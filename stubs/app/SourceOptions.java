// Stand-in for the options that app/ChainStepFactory.java builds steps with (library type, not
// served).
package app;

public interface SourceOptions {
}
