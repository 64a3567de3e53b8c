/*
 * Builds the Intent that opens a PDF viewer activity. Before creating the Intent, build() fills in
 * a default activity class and a default configuration. It then sets the first URI or the image
 * URI as the Intent data, and checks that any data providers implement Parcelable. The fluent
 * setters return this builder typed as ActivityIntentBuilder, and build() reads the fields they
 * set, so call it last.
 */
package app;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;

import com.pspdfkit.configuration.activity.PdfActivityConfiguration;
import com.pspdfkit.exceptions.PSPDFKitException;

import java.util.List;

public final class ActivityIntentBuilder extends BaseActivityIntentBuilder {
    /**
     * Left null to launch PdfViewerActivity; build() writes that default back into this field.
     */
    public Class<? extends PdfViewerActivity> activityClass;

    public ActivityIntentBuilder(Context pMainContext, List<Uri> pUris, List<DocumentDataProvider> pDataProviders) {
        super(pMainContext, pUris, pDataProviders);
    }

    ActivityIntentBuilder(Context mainContext, Uri uri, DocumentDataProvider dataProvider) {
        super(mainContext, uri, dataProvider);
    }

    /**
     * configuration() and withValues() are typed aliases of the base apply methods, so chained
     * calls keep this subtype.
     */
    public final ActivityIntentBuilder configuration(PdfActivityConfiguration configuration) {
        return (ActivityIntentBuilder) super.applyConfiguration(configuration);
    }

    public final ActivityIntentBuilder withValues(String... values) {
        return (ActivityIntentBuilder) super.applyValues(values);
    }

    @Override
    public final BaseActivityIntentBuilder applyConfiguration(PdfActivityConfiguration configuration) {
        return (ActivityIntentBuilder) super.applyConfiguration(configuration);
    }

    @Override
    public final BaseActivityIntentBuilder applyValues(String[] values) {
        return (ActivityIntentBuilder) super.applyValues(values);
    }

    @Override
    protected final BaseActivityIntentBuilder self() {
        return this;
    }

    public final Intent build() {
        if (activityClass == null) {
            activityClass = PdfViewerActivity.class;
        }

        if (activityConfiguration == null) {
            activityConfiguration = new PdfActivityConfiguration.Builder(context)
                    .build();
        }

        final Intent pdfActivityIntent = new Intent(context, activityClass);

        // Only one source kind is handled, in this order: uris, data providers, image URI, image
        // data provider. When documentSources is set, none of these checks run.
        if (documentSources == null) {
            if (uris != null) {
                // When there are several URIs, only the first becomes the Intent data; an empty
                // list leaves the data unset.
                if (!uris.isEmpty())
                    pdfActivityIntent.setData(uris.get(0));
            } else if (dataProviders != null) {
                // every data provider must be parcelable
                for (DocumentDataProvider dataProvider : dataProviders) {
                    // Providers are never put on the Intent here; this loop only makes build()
                    // fail early with PSPDFKitException.
                    if (!(dataProvider instanceof Parcelable)) {
                        throw new PSPDFKitException("The DataProvider must implement Parcelable when used with the PdfActivity.");
                    }
                }
            } else if (imageUri != null) {
                pdfActivityIntent.setData(imageUri);
            } else if (imageDataProvider != null) {
                if (!(imageDataProvider instanceof Parcelable)) {
                    throw new PSPDFKitException("The ImageDocument data provider must implement Parcelable when used with the PdfActivity.");
                }
            }
        }

        // The extras produced by createInternalExtras() always travel under this one key,
        // whichever source branch ran.
        pdfActivityIntent.putExtra("PSPDF.InternalExtras", createInternalExtras());

        return pdfActivityIntent;
    }
}
