/*
 * Stand-in for PSPDFKit's com.pspdfkit.ui.dialog.DocumentSharingDialogConfiguration (the print/share dialog's texts and page range) (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package com.pspdfkit.ui.dialog;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Holds a print or share dialog's title, button text, document name, current page, page count,
 * saving flag and initial pages; writeToParcel writes them in that order, with the flag as 1 or 0,
 * and CREATOR reads them back in the same order.
 */
public class DocumentSharingDialogConfiguration implements Parcelable {
    public final String title;
    public final String positiveButtonText;
    public final String documentName;
    public final int currentPage;
    public final int pageCount;
    public final boolean savingFlow;
    public final int initialPages;

    private DocumentSharingDialogConfiguration(String title, String positiveButtonText, String documentName,
                                               int currentPage, int pageCount, boolean savingFlow, int initialPages) {
        this.title = title;
        this.positiveButtonText = positiveButtonText;
        this.documentName = documentName;
        this.currentPage = currentPage;
        this.pageCount = pageCount;
        this.savingFlow = savingFlow;
        this.initialPages = initialPages;
    }

    public static DocumentSharingDialogConfiguration create(String title, String positiveButtonText, String documentName,
                                                            int currentPage, int pageCount, boolean savingFlow, int initialPages) {
        return new DocumentSharingDialogConfiguration(title, positiveButtonText, documentName, currentPage, pageCount,
                savingFlow, initialPages);
    }

    public static class Builder {
        public String title = "";
        public String positiveButtonText = "";
        public String documentName = "";
        public int currentPage;
        public int pageCount;
        public boolean savingFlow;
        public int initialPages;

        public Builder(Context context) {
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(title);
        out.writeString(positiveButtonText);
        out.writeString(documentName);
        out.writeInt(currentPage);
        out.writeInt(pageCount);
        out.writeInt(savingFlow ? 1 : 0);
        out.writeInt(initialPages);
    }

    public static final Creator<DocumentSharingDialogConfiguration> CREATOR = new Creator<DocumentSharingDialogConfiguration>() {
        @Override
        public DocumentSharingDialogConfiguration createFromParcel(Parcel in) {
            return new DocumentSharingDialogConfiguration(in.readString(), in.readString(), in.readString(),
                    in.readInt(), in.readInt(), in.readInt() != 0, in.readInt());
        }

        @Override
        public DocumentSharingDialogConfiguration[] newArray(int size) {
            return new DocumentSharingDialogConfiguration[size];
        }
    };
}
