package o;

import com.pspdfkit.annotations.actions.ActionType;

import java.util.List;

/**
 * Action for opening a URI.
 */
public final class UriAction extends BaseAction {

    public final String uri;

    /**
     * @param uri URI to open.
     */
    public UriAction(String uri) {
        this.uri = uri;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UriAction)) {
            return false;
        }

        UriAction that = (UriAction) other;
        // Equality depends on the URI alone and is null-safe: two actions with null URIs are
        // equal. Sub-actions are not compared.
        return uri != null ? uri.equals(that.uri) : that.uri == null;
    }

    @Override
    public int hashCode() {
        // Hashes only the URI, using 0 for null, to stay consistent with equals.
        return uri != null ? uri.hashCode() : 0;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("UriAction{");
        sb.append("uri='").append(uri).append('\'');
        sb.append('}');
        return sb.toString();
    }

    @Override
    public ActionType getType() {
        return ActionType.URI;
    }

    /**
     * @param uri        URI to open.
     * @param subActions Actions passed on to the base action.
     */
    public UriAction(String uri, List<BaseAction> subActions) {
        super(subActions);
        this.uri = uri;
    }
}
