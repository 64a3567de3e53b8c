/*
 * Builds a call description either from a URI string or from a map holding "method" and "params",
 * then hands itself to PrireRoFunction.create to get a runnable function. Both factories log any
 * exception and return an EmptyPrireRoUri instead of null. That subclass overrides
 * toPrireRoFunction to return an EmptyFunction bound to itself. All fields are public and mutable,
 * and the two-argument parse sets beforeStart only after parsing.
 */
package common;

import android.net.Uri;

import com.prirero.android.functions.EmptyFunction;
import com.prirero.android.functions.PrireRoFunction;
import com.prirero.android.helpers.CouchTyper;

import java.util.Collections;
import java.util.Map;

public class PrireRoUri {
    private static String TAG = "PrireRoUri";
    public boolean beforeStart;
    public Uri rootUri;
    public String queryParams;
    public String scheme;
    public String authority;
    public Map<String, Object> params;

    public PrireRoUri() {
    }

    public static PrireRoUri parse(String str, boolean beforeStart) {
        PrireRoUri prireRoUri = parse(str);
        // This also runs when parsing failed, so the flag is set on the EmptyPrireRoUri as well.
        prireRoUri.beforeStart = beforeStart;
        return prireRoUri;
    }

    /**
     * A null or malformed str ends in the catch and yields an EmptyPrireRoUri, so callers never get
     * null. params stays null here.
     */
    public static PrireRoUri parse(String str) {
        try {
            Uri uri = Uri.parse(str);
            int i = str.indexOf("?");

            PrireRoUri prireRoUri = new PrireRoUri();
            prireRoUri.rootUri = uri;
            prireRoUri.scheme = uri.getScheme();
            prireRoUri.authority = uri.getAuthority();
            String queryParams = i > 0 ? str.substring(i + 1) : null;
            prireRoUri.queryParams = queryParams == null ? null : queryParams.trim();
            return prireRoUri;
        } catch (Exception e) {
            Logger.error(TAG, "Caught exception while trying to parse uri", e);
            return new PrireRoUri.EmptyPrireRoUri();
        }
    }

    /**
     * Scheme is always "prirero" and rootUri and queryParams stay null. A missing method gives an
     * empty authority.
     */
    public static PrireRoUri fromMap(Map map) {
        try {
            PrireRoUri prireRoUri = new PrireRoUri();
            prireRoUri.scheme = "prirero";
            Object authorityObj = map.get("method");
            prireRoUri.authority = authorityObj == null ? "" : authorityObj.toString();

            Object paramObj = map.get("params");
            Map<?, ?> map1 = CouchTyper.asMap(paramObj, CouchTyper.FAIL.LOG);
            // The cast is unchecked. When asMap returns null, params becomes an empty map, so a
            // successful fromMap never leaves params null.
            prireRoUri.params = (Map<String, Object>) (map1 == null ? Collections.emptyMap() : map1);

            return prireRoUri;
        } catch (Exception exception) {
            Logger.error(TAG, "Caught exception while trying to parse uri", exception);
            return new PrireRoUri.EmptyPrireRoUri();
        }
    }

    public PrireRoFunction toPrireRoFunction() {
        return PrireRoFunction.create(this);
    }

    public String toString() {
        return "PrireRoUri{mAuthority='" + this.authority + '\'' + ", mBeforeStart=" + this.beforeStart + ", mQueryParams='" + this.queryParams + '\'' + ", mParams=" + this.params + ", mRootUri=" + this.rootUri + ", mScheme='" + this.scheme + '\'' + '}';
    }

    /**
     * Its constructor is private, so it can only be created by the factory methods of PrireRoUri.
     */
    static final class EmptyPrireRoUri extends PrireRoUri {
        private EmptyPrireRoUri() {
        }

        @Override
        public PrireRoFunction toPrireRoFunction() {
            return new EmptyFunction() {
                {
                    // An instance initializer sets this empty object as the uri of the anonymous
                    // EmptyFunction while the function is being built.
                    this.setUri(EmptyPrireRoUri.this);
                }
            };
        }
    }
}
