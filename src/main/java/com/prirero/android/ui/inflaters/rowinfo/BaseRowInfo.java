package com.prirero.android.ui.inflaters.rowinfo;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.prirero.android.models.block.SwipeAction;
import com.prirero.android.utils.image.ScaleMode;

import java.util.List;
import java.util.Map;

public class BaseRowInfo extends RowInfo {

    /**
     * Serialized rows are tied to this id; changing it makes rows serialized before unreadable.
     */
    private static final long serialVersionUID = -104890284496448811L;

    public String title;
    public String subtitle;
    public String badge;
    public String img;
    public String placeHolder;
    public ScaleMode imageScaleMode;
    public String backgroundImage;
    /**
     * Read from the JSON key swipe_actions, not swipeActions.
     */
    @JsonProperty("swipe_actions")
    public List<SwipeAction> swipeActions;
    /** The person shown by a profile row and their photo ("name" and "photo" templates); null when not given. */
    public String name;
    public String photoUrl;

    /** A menu row's icon is its "img"; null when empty. */
    public String getIconUrl() {
        return img == null || img.isEmpty() ? null : img;
    }

    /** A menu row's image is its "background_img"; null when empty. */
    public String getImageUrl() {
        return backgroundImage == null || backgroundImage.isEmpty() ? null : backgroundImage;
    }

    /** The values the row was rendered with; a row's targets are rendered with them too. */
    public Map<String, Object> getResolver() {
        return rawData;
    }

    @Override
    public String toString() {
        return "BaseRowInfo{" +
                "title='" + title + '\'' +
                ", subtitle='" + subtitle + '\'' +
                ", badge='" + badge + '\'' +
                ", img='" + img + '\'' +
                ", placeHolder='" + placeHolder + '\'' +
                ", imageScaleMode=" + imageScaleMode +
                ", backgroundImage='" + backgroundImage + '\'' +
                ", rawData=" + rawData +
                '}';
    }
}
