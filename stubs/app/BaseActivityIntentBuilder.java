/*
 * Stand-in for PSPDFKit's com.pspdfkit.ui.BasePdfActivityIntentBuilder, the base of the builders of a PdfActivity's
 * intent (named app.BaseActivityIntentBuilder in the tree, defined nowhere) (PSPDFKit SDK, not served here): the
 * documents, configuration and passwords an intent carries; only the members the tree's code calls.
 */
package app;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.pspdfkit.configuration.activity.PdfActivityConfiguration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class BaseActivityIntentBuilder {
    protected final Context context;
    protected List<Uri> uris;
    protected List<DocumentDataProvider> dataProviders;
    protected List<DocumentSource> documentSources;
    protected Uri imageUri;
    protected DocumentDataProvider imageDataProvider;
    protected PdfActivityConfiguration activityConfiguration;
    private String[] passwords;

    protected BaseActivityIntentBuilder(Context context, List<Uri> uris, List<DocumentDataProvider> dataProviders) {
        this.context = context;
        this.uris = uris;
        this.dataProviders = dataProviders;
    }

    protected BaseActivityIntentBuilder(Context context, Uri uri, DocumentDataProvider dataProvider) {
        this(context, uri == null ? null : Collections.singletonList(uri),
                dataProvider == null ? null : Collections.singletonList(dataProvider));
    }

    public BaseActivityIntentBuilder applyConfiguration(PdfActivityConfiguration configuration) {
        activityConfiguration = configuration;
        return self();
    }

    /** The documents' passwords. */
    public BaseActivityIntentBuilder applyValues(String[] values) {
        passwords = values;
        return self();
    }

    protected abstract BaseActivityIntentBuilder self();

    /** The documents' uris and passwords, as the activity reads them. */
    protected Bundle createInternalExtras() {
        Bundle extras = new Bundle();
        if (uris != null) {
            extras.putParcelableArrayList("PSPDF.Uris", new ArrayList<>(uris));
        }
        extras.putStringArray("PSPDF.Passwords", passwords);
        return extras;
    }
}
