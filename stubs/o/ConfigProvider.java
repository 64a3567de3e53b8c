// Stand-in for the base interface of o/ScaleProvider.java (library type, not served).
package o;

public interface ConfigProvider {
}
