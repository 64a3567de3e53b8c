/*
 * Stand-in for PSPDFKit's com.pspdfkit.configuration.PdfConfiguration (the viewer's settings, passed in its
 * arguments) (PSPDFKit SDK, not served here): only the members the tree's code calls. The builder's fields keep the tree's names.
 */
package com.pspdfkit.configuration;

import android.os.Parcel;
import android.os.Parcelable;

import com.pspdfkit.annotations.AnnotationType;
import com.pspdfkit.configuration.page.PageFitMode;
import com.pspdfkit.configuration.page.PageLayoutMode;
import com.pspdfkit.configuration.page.PageScrollDirection;

import java.util.ArrayList;
import java.util.List;

public final class PdfConfiguration implements Parcelable {
    public final PageScrollDirection scrollDirection;
    public final PageLayoutMode layoutMode;
    public final PageFitMode fitMode;
    public final List<AnnotationType> editableAnnotationTypes;

    PdfConfiguration(PageScrollDirection scrollDirection, PageLayoutMode layoutMode, PageFitMode fitMode,
                     List<AnnotationType> editableAnnotationTypes) {
        this.scrollDirection = scrollDirection;
        this.layoutMode = layoutMode;
        this.fitMode = fitMode;
        this.editableAnnotationTypes = editableAnnotationTypes;
    }

    /** Whether a page may have more than one bookmark: the builder in the tree sets no such option, so no. */
    public boolean allowsMultipleBookmarksPerPage() {
        return false;
    }

    /** Whether undo is offered (isUndoEnabled; the tree's name): the builder in the tree sets no such option, so PSPDFKit's default, yes. */
    public boolean onPictureInPictureModeChanged() {
        return true;
    }

    /** Whether redo is offered (isRedoEnabled; the tree's name): PSPDFKit's default, yes. */
    public boolean onBackPressed() {
        return true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(scrollDirection.name());
        dest.writeString(layoutMode.name());
        dest.writeString(fitMode.name());
        List<String> types = new ArrayList<>();
        for (AnnotationType type : editableAnnotationTypes) {
            types.add(type.name());
        }
        dest.writeStringList(types);
    }

    public static final Creator<PdfConfiguration> CREATOR = new Creator<PdfConfiguration>() {
        @Override
        public PdfConfiguration createFromParcel(Parcel source) {
            PageScrollDirection direction = PageScrollDirection.valueOf(source.readString());
            PageLayoutMode layout = PageLayoutMode.valueOf(source.readString());
            PageFitMode fit = PageFitMode.valueOf(source.readString());
            List<String> names = new ArrayList<>();
            source.readStringList(names);
            List<AnnotationType> types = new ArrayList<>();
            for (String name : names) {
                types.add(AnnotationType.valueOf(name));
            }
            return new PdfConfiguration(direction, layout, fit, types);
        }

        @Override
        public PdfConfiguration[] newArray(int size) {
            return new PdfConfiguration[size];
        }
    };

    public static final class Builder {
        /** Page scroll direction. */
        public PageScrollDirection MediaBrowserCompat$CustomActionResultReceiver = PageScrollDirection.HORIZONTAL;
        /** Page layout mode. */
        public PageLayoutMode AudioAttributesImplApi26Parcelizer = PageLayoutMode.AUTO;
        /** Page fit mode. */
        public PageFitMode MediaBrowserCompat$ItemReceiver = PageFitMode.FIT_TO_WIDTH;
        /** Annotation types that may be created and edited. */
        public List<AnnotationType> MediaDescriptionCompat = new ArrayList<>();
        public boolean read;
        public boolean RatingCompat;
        public boolean RemoteActionCompatParcelizer;

        public PdfConfiguration build() {
            return new PdfConfiguration(MediaBrowserCompat$CustomActionResultReceiver, AudioAttributesImplApi26Parcelizer,
                    MediaBrowserCompat$ItemReceiver, new ArrayList<>(MediaDescriptionCompat));
        }
    }
}
