/*
 * Declares no members beyond those inherited from PropertyConfiguration.Builder.
 */
package o;

public interface BorderStyleConfigurationBuilder extends PropertyConfiguration.Builder {
}
