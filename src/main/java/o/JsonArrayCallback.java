/*
 * Three-method callback: success or failure, each with a JSONArray, and completion.
 */
package o;

import org.json.JSONArray;

public interface JsonArrayCallback
{
    void onSuccess(final JSONArray p0);
    
    void onFailure(final JSONArray p0);
    
    void onComplete();
}
