/*
 * Stand-in for the obfuscator's runtime class core.ReflectionState (defined nowhere in the tree): the
 * loop state that SettingsFragment's hidden-string decoder passes to its hidden helpers. It decodes nothing.
 */
package core;

public final class ReflectionState {
    public int index;
    public int length;
}
