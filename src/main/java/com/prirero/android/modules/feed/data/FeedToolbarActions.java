/*
 * Holds the two footer button lists of a feed item as read from JSON, and compares instances by
 * those lists.
 */
package com.prirero.android.modules.feed.data;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.prirero.android.models.AppScriptButton;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Buttons of a feed item's footer: footer actions win over the footer block, which wins over the
 * item's left actions (BaseFeedBlockCreator.getFooterActionList).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class FeedToolbarActions implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Starts empty, so JSON without "footer_actions" leaves an empty list rather than null.
     */
    @JsonProperty("footer_actions")
    private List<AppScriptButton> footerActions = new ArrayList<>();

    /**
     * Starts empty, so JSON without "footer_block" leaves an empty list.
     */
    @JsonProperty("footer_block")
    private List<AppScriptButton> footerBlock = new ArrayList<>();

    public List<AppScriptButton> getFooterActions() {
        return footerActions;
    }

    public List<AppScriptButton> getFooterBlock() {
        return footerBlock;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // A null argument fails instanceof and gives false. A subclass instance can still compare
        // equal.
        if (!(obj instanceof FeedToolbarActions)) {
            return false;
        }
        FeedToolbarActions that = (FeedToolbarActions) obj;
        // Objects.equals also accepts null lists, so equals does not throw on them.
        return Objects.equals(footerActions, that.footerActions) && Objects.equals(footerBlock, that.footerBlock);
    }

    @Override
    public int hashCode() {
        // Built from the same two lists as equals, so equal instances get equal hashes.
        return Objects.hash(footerActions, footerBlock);
    }
}
