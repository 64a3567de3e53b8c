/*
 * Takes a JSON object and returns a transformed JSON object.
 */
package o;

import org.json.JSONObject;

public interface JsonTransform {
    JSONObject transform(JSONObject json);
}
