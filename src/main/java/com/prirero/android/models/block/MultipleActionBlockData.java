package com.prirero.android.models.block;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.prirero.android.models.AppScriptButton;
import com.prirero.android.models.AppScriptInfo;
import com.prirero.android.modules.feed.data.FeedContextualMenu;
import com.prirero.android.modules.feed.data.FeedToolbarActions;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Block data of feed items, whose actions are app-script buttons on the left and right of the item,
 * the footer toolbar and the "load previous" action of a thread.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MultipleActionBlockData<C extends BlockContent>
        extends BlockData<C, MultipleActionBlockData<C>.Actions> {

    private static final long serialVersionUID = 1L;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public class Actions implements Serializable {

        private static final long serialVersionUID = 1L;

        @JsonProperty("left_actions")
        private List<AppScriptButton> leftActions = new ArrayList<>();

        @JsonProperty("right_actions")
        private List<AppScriptButton> rightActions = new ArrayList<>();

        @JsonProperty("feed_toolbar_actions")
        private FeedToolbarActions feedToolbarActions = new FeedToolbarActions();

        @JsonProperty("load_previous")
        private LoadPreviousAction loadPrevious;
        @JsonProperty("links")
        private AppScriptInfo links;
        @JsonProperty("feed_profile")
        private AppScriptInfo feedProfile;
        @JsonProperty("contextual_menu")
        private FeedContextualMenu contextualMenu;

        public List<AppScriptButton> getLeftActions() {
            return leftActions;
        }

        public List<AppScriptButton> getRightActions() {
            return rightActions;
        }

        public FeedToolbarActions getFeedToolbarActions() {
            return feedToolbarActions;
        }

        public LoadPreviousAction getLoadPrevious() {
            return loadPrevious;
        }
        /** The script a tap on a linked part of the message runs (see LinkedText). */
        public AppScriptInfo getLinks() {
            return links;
        }
        /** The script a tap on the author's avatar or name runs. */
        public AppScriptInfo getFeedProfile() {
            return feedProfile;
        }
        /** The item's menu (behind its menu icon), or null. */
        public FeedContextualMenu getContextualMenu() {
            return contextualMenu;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof MultipleActionBlockData.Actions)) {
                return false;
            }
            MultipleActionBlockData<?>.Actions that = (MultipleActionBlockData<?>.Actions) obj;
            return Objects.equals(leftActions, that.leftActions)
                    && Objects.equals(rightActions, that.rightActions)
                    && Objects.equals(feedToolbarActions, that.feedToolbarActions)
                    && Objects.equals(loadPrevious, that.loadPrevious)
                    && Objects.equals(links, that.links)
                    && Objects.equals(feedProfile, that.feedProfile)
                    && Objects.equals(contextualMenu, that.contextualMenu);
        }

        @Override
        public int hashCode() {
            return Objects.hash(leftActions, rightActions, feedToolbarActions, loadPrevious,
                    links, feedProfile, contextualMenu);
        }
    }

    /** The app script that loads a thread's earlier replies, with the label of its button. */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class LoadPreviousAction extends AppScriptInfo {

        private static final long serialVersionUID = 1L;

        @JsonProperty("label")
        private String label;

        public String getLabel() {
            return label;
        }
    }
}
