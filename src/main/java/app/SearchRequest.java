/*
 * Plain holder that pairs a query string with a tag and request settings.
 */
package app;

public class SearchRequest
{
    public String query;
    public String tag;
    public RequestSettings settings;
}
