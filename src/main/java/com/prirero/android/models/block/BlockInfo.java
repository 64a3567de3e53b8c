/*
 * Base model for a server-described UI block deserialized by Jackson. The block_type property
 * selects a subclass from the registered names, and DefaultBlockInfo is the declared default
 * implementation. Auto-detection is switched off, so only members annotated with JsonProperty are
 * bound. Because the type info is visible, the same type string also reaches
 * setBlockTypePersistent and becomes a BlockType. Subclasses supply embedded data, the type
 * reference for lazily loaded data and a block creator. equals and hashCode rest on an id that is
 * generated from content when none was set.
 */
package com.prirero.android.models.block;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.core.type.TypeReference;
import com.prirero.android.cardblock.data.CardBlockInfo;
import com.prirero.android.models.DataSource;
import com.prirero.android.models.block.common.AttachmentBlockInfo;
import com.prirero.android.models.block.common.HintEditTextBlockInfo;
import com.prirero.android.models.block.common.ListHeaderBlockInfo;
import com.prirero.android.models.block.common.SeparatorBlockInfo;
import com.prirero.android.models.block.common.ToggleBlockInfo;
import com.prirero.android.models.block.common.select.data.SelectBlockInfo;
import com.prirero.android.models.ds.SourceLoader;
import com.prirero.android.modules.feed.CommentBlockInfo;
import com.prirero.android.modules.feed.InlineBlockInfo;
import com.prirero.android.modules.feed.TopicBlockInfo;
import com.prirero.android.modules.meeting.MeetingBlockInfo;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Map;
import java.util.Objects;

@JsonAutoDetect(
        fieldVisibility = JsonAutoDetect.Visibility.NONE,
        getterVisibility = JsonAutoDetect.Visibility.NONE,
        isGetterVisibility = JsonAutoDetect.Visibility.NONE)
@JsonSubTypes(value = {
        @JsonSubTypes.Type(name = "block_text", value = TextBlockInfo.class),
        @JsonSubTypes.Type(name = "block_image", value = ImageBlockInfo.class),
        @JsonSubTypes.Type(name = "block_banner", value = BannerBlockInfo.class),
        @JsonSubTypes.Type(name = "block_list", value = ListBlockInfo.class),
        @JsonSubTypes.Type(name = "block_list_row", value = ListRowBlockInfo.class),

        //Feed blocks
        @JsonSubTypes.Type(name = "block_feed_topic", value = TopicBlockInfo.class),
        @JsonSubTypes.Type(name = "block_feed_comment", value = CommentBlockInfo.class),
        @JsonSubTypes.Type(name = "block_feed_reply", value = InlineBlockInfo.class),

        //Common blocks
        @JsonSubTypes.Type(name = "block_common_edit_text", value = HintEditTextBlockInfo.class),
        @JsonSubTypes.Type(name = "block_toggle", value = ToggleBlockInfo.class),
        @JsonSubTypes.Type(name = "block_list_header", value = ListHeaderBlockInfo.class),
        @JsonSubTypes.Type(name = "block_separator", value = SeparatorBlockInfo.class),
        @JsonSubTypes.Type(name = "block_common_attach_image_preview", value = AttachmentBlockInfo.class),
        @JsonSubTypes.Type(name = "block_empty_state", value = EmptyStateBlockInfo.class),
        @JsonSubTypes.Type(name = "block_slider", value = SliderBlockInfo.class),

        // Card block
        @JsonSubTypes.Type(name = "block_card", value = CardBlockInfo.class),

        // Meeting block
        @JsonSubTypes.Type(name = "block_meeting", value = MeetingBlockInfo.class),

        @JsonSubTypes.Type(name = "block_common_edit_select", value = SelectBlockInfo.class),

})
@JsonTypeInfo(
        use = JsonTypeInfo.Id.NAME,
        include = JsonTypeInfo.As.PROPERTY,
        defaultImpl = DefaultBlockInfo.class,
        property = BlockInfo.BLOCK_TYPE_PROPERTY_NAME,
        visible = true)
public abstract class BlockInfo<C extends BlockContent, A> implements Serializable {

    // One property does two jobs: it selects the subclass during deserialization and, through
    // setBlockTypePersistent, fills blockType.
    static final String BLOCK_TYPE_PROPERTY_NAME = "block_type";
    protected static final String TAG = "BlockInfo";

    // Null until setId or the first getId call, which then caches a generated value.
    private String id;
    private UiInfo uiInfo;
    private BlockType blockType;

    // Kept as an untyped map exactly as deserialized; this class only exposes it.
    @JsonProperty("next_page")
    private Map<String, Object> nextPage;

    private String blockInputKey;

    private DataSource dataSource;
    private @JsonProperty("reload_on") Map<String, Object> reloadOn;

    private String authorId;

    public abstract BlockData<C, A> getEmbeddedBlockData();

    public abstract TypeReference<? extends BlockData<C, A>> getLazyDataType();

    /**
     * Get a new block creator initialized with this block info
     */
    @SuppressWarnings("unchecked")
    public BlockCreator<C, A, ?> getNewBlockCreator() {
        // The creator from getBlockCreatorInner is initialized with this info before it is
        // returned; the unchecked warning comes from passing this raw-typed info to initInfo.
        return getBlockCreatorInner().initInfo(this);
    }

    /* Return lazy-load source factory for data source of this block */
    public SourceLoader getSourceLoader() {
        // Without a data source there is nothing to load lazily, so the method returns null;
        // otherwise the block id is passed along with the data source.
        return getDataSource() != null ? SourceLoader.forDataSource(getDataSource(), getId()) : null;
    }

    /**
     * Get subclass-specific block creator
     */
    protected abstract BlockCreator<C, A, ?> getBlockCreatorInner();

    /**
     * Generates block Id based on block type, ui info, data source and embedded block data.
     * Same block data should generate same blockId.
     */
    public String getId() {
        // Generated lazily and cached. The value is the hash of type, layout, data source and
        // embedded data, as a decimal string such as "-1289374". Equal content gives the same id
        // as long as those hashCodes are stable, different content can still collide, and a cached
        // id does not change when content changes later.
        if (id == null) {
            id = String.valueOf(Objects.hash(
                    blockType,
                    getUiInfo(),
                    dataSource,
                    getEmbeddedBlockData()
            ));
        }
        return id;
    }

    // Package-private setter bound by Jackson; an id sent by the server takes precedence over
    // generation.
    @JsonProperty("id")
    void setId(String id) {
        this.id = id;
    }

    public UiInfo getUiInfo() {
        return uiInfo;
    }

    // The JSON name is "layout", not the field name.
    @JsonProperty("layout")
    void setUiInfo(UiInfo uiInfo) {
        this.uiInfo = uiInfo;
    }

    // Explicitly excluded so the parsed type is never written back as a property.
    @JsonIgnore
    public BlockType getBlockType() {
        return blockType;
    }

    public String getBlockInputKey() {
        return blockInputKey;
    }

    @JsonProperty("input_key")
    public void setBlockInputKey(String blockInputKey) {
        this.blockInputKey = blockInputKey;
    }

    public Map<String, Object> getReloadOn() {
        return reloadOn;
    }

    public Map<String, Object> getNextPage() {
        return nextPage;
    }

    @JsonProperty(BLOCK_TYPE_PROPERTY_NAME)
    void setBlockTypePersistent(String blockTypeStr) {
        // Stores the parsed type rather than the raw string; how unknown strings map is up to
        // BlockType.fromTypeString.
        this.blockType = BlockType.fromTypeString(blockTypeStr);
    }

    public DataSource getDataSource() {
        return dataSource;
    }

    @JsonProperty("ds")
    public void setDataSource(DataSource dataSource) {
        this.dataSource = dataSource;
    }

    /**
     * Get the ID of author of this block
     */
    public String getAuthorId() {
        return authorId;
    }

    /**
     * Set authorId for block.
     *
     * @param authorId - author of this block
     */
    @JsonProperty("author_id")
    void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof BlockInfo)) {
            return false;
        }

        final BlockInfo that = (BlockInfo) obj;

        // Calling getId may generate and cache an id on either object as a side effect of
        // comparing.
        return Objects.equals(this.getId(), that.getId())
                && Objects.equals(this.getEmbeddedBlockData(), that.getEmbeddedBlockData())
                && Objects.equals(this.blockType, that.blockType)
                && Objects.equals(this.uiInfo, that.uiInfo);
    }

    @Override
    public int hashCode() {
        // Uses the same four values as equals, so equal objects hash alike; like equals, it may
        // generate the id.
        return Objects.hash(getId(), getEmbeddedBlockData(), this.blockType, this.uiInfo);
    }

    @Override
    public String toString() {
        // Prints the raw id field, so an id not yet generated shows as null; embedded data is left
        // out.
        return "BlockInfo{" +
                "reloadOn=" + reloadOn +
                ", id='" + id + '\'' +
                ", uiInfo=" + uiInfo +
                ", blockType=" + blockType +
                ", nextPage=" + nextPage +
                ", blockInputKey='" + blockInputKey + '\'' +
                ", dataSource=" + dataSource +
                ", authorId=" + authorId +
                '}';
    }

    // Layout hints for a block: height, width and whether it groups with the next block; like the
    // outer class, only annotated setters are bound from JSON.
    @JsonAutoDetect(
            fieldVisibility = JsonAutoDetect.Visibility.NONE,
            getterVisibility = JsonAutoDetect.Visibility.NONE,
            isGetterVisibility = JsonAutoDetect.Visibility.NONE)
    public static class UiInfo implements Serializable {

        private static final long serialVersionUID = 8300585176718348173L;

        boolean nextBlockBelowRequired;
        Height height;
        Width width;

        public boolean isNextBlockBelowRequired() {
            return nextBlockBelowRequired;
        }

        /**
         * Bound from the JSON name "group_with_next".
         */
        @JsonProperty("group_with_next") void setNextBlockBelowRequired(boolean nextBlockBelowRequired) {
            this.nextBlockBelowRequired = nextBlockBelowRequired;
        }

        public Height getHeight() {
            return height;
        }

        public void setHeight(Height height) {
            this.height = height;
        }

        public Width getWidth() {
            return width;
        }

        public void setWidth(Width width) {
            this.width = width;
        }

        /**
         * When the property is present, an unknown or null string maps to SINGLE; when it is
         * absent, height stays null.
         */
        @JsonProperty("height") void setHeightPersistent(String heightStr) {
            this.height = Height.fromHeightString(heightStr);
        }

        @JsonProperty("width") void setWidthPersistent(String widthStr) {
            this.width = Width.fromWidthString(widthStr);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }

            if (!(obj instanceof BlockInfo.UiInfo)) {
                return false;
            }

            final UiInfo that = (UiInfo) obj;

            return Objects.equals(this.height, that.height)
                    && Objects.equals(this.width, that.width)
                    && Objects.equals(this.nextBlockBelowRequired, that.nextBlockBelowRequired);
        }

        @Override
        public int hashCode() {
            return Objects.hash(this.height, this.width, this.nextBlockBelowRequired);
        }

        @Override
        public String toString() {
            return "UiInfo{" +
                    "height=" + height +
                    ", width=" + width +
                    ", nextBlockBelowRequired=" + nextBlockBelowRequired +
                    '}';
        }

        public enum Height {
            @SuppressWarnings("unused") SINGLE("single", 1),
            @SuppressWarnings("unused") DOUBLE("double", 2),
            @SuppressWarnings("unused") TRIPLE("triple", 3),
            /**
             * BANNER shares multiplier 1 with SINGLE but stays distinct, because
             * BannerBlockCreator checks for it to size blocks by aspect ratio.
             */
            @SuppressWarnings("unused") BANNER("banner", 1);

            private final String heightString;
            private final int heightMultiplier;

            Height(String heightStr, int multiplier) {
                heightString = heightStr;
                heightMultiplier = multiplier;
            }

            public static Height fromHeightString(String heightStr) {
                for (Height h : values()) {
                    // Matching is case-sensitive, unlike AgendaRowType, so "Double" maps to
                    // SINGLE; null also falls back to SINGLE.
                    if (h.heightString.equals(heightStr)) {
                        return h;
                    }
                }
                return SINGLE;
            }

            /**
             * Relative height of the block, for example 2 for DOUBLE and 3 for TRIPLE.
             */
            public final int getHeightMultiplier() {
                return heightMultiplier;
            }
        }

        public enum Width {
            @SuppressWarnings("unused") HALF("half"),
            @SuppressWarnings("unused") FULL("full");

            private final String widthString;

            Width(String widthStr) {
                widthString = widthStr;
            }

            public static Width fromWidthString(String widthStr) {
                for (Width w : values()) {
                    if (w.widthString.equals(widthStr)) {
                        return w;
                    }
                }
                // Unknown or null width strings default to FULL; an absent width property leaves
                // width null.
                return FULL;
            }
        }
    }

    // Fixed so that serialized instances stay readable across compatible changes to the class.
    private static final long serialVersionUID = -7494836538367480332L;
}
