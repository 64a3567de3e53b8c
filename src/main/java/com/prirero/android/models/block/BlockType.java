package com.prirero.android.models.block;

/**
 * The block kinds named by a block's block_type key, one per subtype BlockInfo reads. A type string
 * no kind carries maps to UNKNOWN (read as DefaultBlockInfo).
 */
public enum BlockType {
    TEXT("block_text"),
    IMAGE("block_image"),
    BANNER_IMAGE("block_banner"),
    LIST("block_list"),
    LIST_ROW("block_list_row"),
    FEED_TOPIC("block_feed_topic"),
    FEED_COMMENT("block_feed_comment"),
    FEED_INLINE("block_feed_reply"),
    EDIT_TEXT("block_common_edit_text"),
    TOGGLE("block_toggle"),
    LIST_HEADER("block_list_header"),
    SEPARATOR("block_separator"),
    ATTACH_IMAGE_PREVIEW("block_common_attach_image_preview"),
    EMPTY_STATE("block_empty_state"),
    SLIDER("block_slider"),
    CARD("block_card"),
    MEETING("block_meeting"),
    SELECT("block_common_edit_select"),
    UNKNOWN(null);

    private final String typeString;

    BlockType(String typeString) {
        this.typeString = typeString;
    }

    public String getTypeString() {
        return typeString;
    }

    public static BlockType fromTypeString(String typeString) {
        for (BlockType type : values()) {
            if (type.typeString != null && type.typeString.equals(typeString)) {
                return type;
            }
        }
        return UNKNOWN;
    }
}
