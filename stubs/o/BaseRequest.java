// Stand-in for the base class of o/RequestSpec.java (library type, not served): a named request
// with its base parameters, which nothing reads back.
package o;

import java.util.Map;

public class BaseRequest {
    public BaseRequest(String name, Map<String, String> baseParameters) {
    }
}
