// Stand-in for the base class of o/RequestSpec.java (library type, not served): a named request
// with its base parameters.
package o;

import java.util.Map;

public class BaseRequest {
    public final String name;
    public final Map<String, String> baseParameters;

    public BaseRequest(String name, Map<String, String> baseParameters) {
        this.name = name;
        this.baseParameters = baseParameters;
    }
}
