/*
 * A configuration provider that also reports a scale as a double.
 */
package o;

public interface ScaleProvider extends ConfigProvider {

    double getScale();

}
