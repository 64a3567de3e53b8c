package com.prirero.android.models.block.common;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.prirero.android.models.block.BlockContent;

import java.util.ArrayList;

/**
 * Content of the attach-image-preview block: the picked media's url, the gallery and camera icons,
 * the longest video the camera may record (seconds), the media types accepted and the labels of the
 * remove button (a photo or video label, else the generic one).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AttachmentContent implements BlockContent {

    private static final long serialVersionUID = 1L;

    @JsonProperty("url")
    private String url;

    @JsonProperty("gallery_icon_url")
    private String galleryIconUrl;

    @JsonProperty("camera_icon_url")
    private String cameraIconUrl;

    @JsonProperty("video_max_length")
    private int videoMaxLength;

    @JsonProperty("supported_types")
    private ArrayList<String> supportedTypes;

    @JsonProperty("remove_label")
    private String removeLabel = "";

    @JsonProperty("remove_photo_label")
    private String removePhotoLabel = "";

    @JsonProperty("remove_video_label")
    private String removeVideoLabel = "";

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getGalleryIconUrl() {
        return galleryIconUrl;
    }

    public String getCameraIconUrl() {
        return cameraIconUrl;
    }

    public int getVideoMaxLength() {
        return videoMaxLength;
    }

    /** The media types accepted; null when the block names none, and then any (the camera records videos too). */
    public ArrayList<String> getSupportedTypes() {
        return supportedTypes;
    }

    public String getRemoveLabel() {
        return removeLabel;
    }

    public String getRemovePhotoLabel() {
        return removePhotoLabel;
    }

    public String getRemoveVideoLabel() {
        return removeVideoLabel;
    }
}
