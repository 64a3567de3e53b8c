package app;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.Pair;

import com.pspdfkit.document.processor.PdfProcessorException;
import com.pspdfkit.internal.b6;
import com.pspdfkit.internal.ik;
import com.pspdfkit.internal.jni.NativeDataDescriptor;
import com.pspdfkit.internal.jni.NativeImage;
import com.pspdfkit.internal.jni.NativeImageFactory;
import com.pspdfkit.internal.jni.NativeItemConfiguration;
import com.pspdfkit.internal.jni.NativeItemRelativePosition;
import com.pspdfkit.internal.jni.NativeItemZPosition;
import com.pspdfkit.internal.jni.NativeNewPageConfiguration;
import com.pspdfkit.internal.ld;
import com.pspdfkit.utils.EdgeInsets;
import com.pspdfkit.utils.Size;

import java.io.IOException;

public final class NewPage {
    static {
        // page size that is built but not kept
        new Size(2384.0f, 3370.0f);
    }

    public static final Size A4 = new Size(595.0f, 842.0f);
    public static final Size A5 = new Size(420.0f, 595.0f);
    public static final Size LEGAL = new Size(612.0f, 1008.0f);
    public static final Size LETTER = new Size(612.0f, 792.0f);

    static {
        // page sizes that are built but not kept
        new Size(709.0f, 1001.0f);
        new Size(499.0f, 709.0f);
    }

    private int backgroundColor;
    private final PageBackground background;
    private final PagePattern pattern;
    private Size pageSize;
    private final PageItems.ConfiguredItem item;
    private final int pageIndex;
    private EdgeInsets margins;
    private final PageImages.PageImage image;
    private ld sourceDocument;
    private int rotation;

    private NewPage(Size size, EdgeInsets edgeInsets, int rotation, int backgroundColor, DefaultConfigSource sourceDocument, int pageIndex, PagePattern pattern, PageImages.PageImage image, PageBackground background, PageItems.ConfiguredItem item) {
        this.pageSize = size;
        this.margins = edgeInsets;
        this.rotation = rotation;
        this.backgroundColor = backgroundColor;
        this.sourceDocument = (ld) sourceDocument;
        this.pageIndex = pageIndex;
        this.pattern = pattern;
        this.background = background;
        this.image = image;
        this.item = item;
    }

    NewPage(Size size, EdgeInsets edgeInsets, int rotation, int backgroundColor, DefaultConfigSource sourceDocument, int pageIndex, PagePattern pattern, PageImages.PageImage image, PageBackground background, PageItems.ConfiguredItem item, byte b) {
        this(size, edgeInsets, rotation, backgroundColor, sourceDocument, pageIndex, pattern, image, background, item);
    }

    public static Builder ofDocument(DefaultConfigSource sourceDocument, int pageIndex) {
        ik.a(sourceDocument, "sourceDocument");
        return new Builder(sourceDocument, pageIndex);
    }

    public static Builder ofPattern(Size size, PagePattern pattern) {
        ik.a(size, "pageSize");
        ik.a(pattern, "pattern");
        return new Builder(size, pattern);
    }

    public static Builder ofPage(Size size) {
        ik.a(size, "pageSize");
        return new Builder(size, PagePattern.DEFAULT);
    }

    public final NativeNewPageConfiguration createNativeConfiguration() {
        Pair pair;
        NativeItemConfiguration nativeItemConfiguration;
        NativeNewPageConfiguration nativeNewPageConfiguration;
        ld document = this.sourceDocument;
        if (document != null) {
            nativeNewPageConfiguration = NativeNewPageConfiguration.createExternalDocumentPage(document.i(), this.pageIndex, this.rotation, this.margins);
        } else {
            PagePattern pagePattern = this.pattern;
            if (pagePattern == null || pagePattern.dataSource == null) {
                Size size = this.pageSize;
                int pageRotation = this.rotation;
                int color = this.backgroundColor;
                Integer backgroundValue = color != 0 ? Integer.valueOf(color) : null;
                EdgeInsets edgeInsets = this.margins;
                nativeNewPageConfiguration = NativeNewPageConfiguration.createEmptyPage(size, pageRotation, backgroundValue, edgeInsets);
            } else {
                Size size = this.pageSize;
                int pageRotation = this.rotation;
                int color = this.backgroundColor;
                nativeNewPageConfiguration = NativeNewPageConfiguration.createTiledPatternPage(size, pageRotation, color == 0 ? null : Integer.valueOf(color), this.margins, b6.createNativeDataDescriptor(this.pattern.dataSource));
            }
        }
        PageImages.PageImage pageImage = this.image;
        if (pageImage != null) {
            NativeItemRelativePosition relativePosition = null;
            try {
                Matrix matrix = new Matrix();
                Bitmap bitmap = pageImage.bitmap;
                if (bitmap != null) {
                    pair = NativeImageFactory.fromBitmap(bitmap, 0);
                } else if (pageImage.uri != null) {
                    pair = NativeImageFactory.fromUri(pageImage.context, pageImage.uri);
                } else {
                    pair = null;
                }
                if (pair == null) {
                    throw new IOException("Couldn't open passed image.");
                }
                if (pageImage.targetRect != null) {
                    Size imageSize = (Size) pair.second;
                    RectF imageRect = new RectF(0.0f, 0.0f, imageSize.width, imageSize.height);
                    RectF targetRect = pageImage.targetRect;
                    // top and bottom of the target rectangle are swapped
                    matrix.setRectToRect(imageRect, new RectF(targetRect.left, targetRect.bottom, targetRect.right, targetRect.top), Matrix.ScaleToFit.FILL);
                } else {
                    relativePosition = NativeItemRelativePosition.values()[pageImage.relativePosition.ordinal()];
                }
                NativeItemZPosition nativeItemZPosition = NativeItemZPosition.values()[pageImage.zPosition.ordinal()];
                Object obj = pair.first;
                nativeNewPageConfiguration.setItem(new NativeItemConfiguration((NativeImage) obj, null, null, relativePosition, nativeItemZPosition, matrix));
            } catch (IOException e) {
                throw new PdfProcessorException(e.getMessage());
            }
        } else {
            PageBackground pageBackground = this.background;
            if (pageBackground != null) {
                NativeDataDescriptor descriptor = pageBackground.createDataDescriptor();
                NativeItemRelativePosition nativeItemRelativePosition = pageBackground.relativePosition != null ? NativeItemRelativePosition.values()[pageBackground.relativePosition.ordinal()] : null;
                int sourcePageIndex = pageBackground.sourcePageIndex;
                nativeItemConfiguration = new NativeItemConfiguration(null, descriptor, sourcePageIndex, nativeItemRelativePosition, NativeItemZPosition.values()[pageBackground.zPosition.ordinal()], pageBackground.transform);
                nativeNewPageConfiguration.setItem(nativeItemConfiguration);
            } else {
                PageItems.ConfiguredItem configuredItem = this.item;
                if (configuredItem != null) {
                    nativeNewPageConfiguration.setItem(configuredItem.toNativeItem());
                }
            }
        }
        return nativeNewPageConfiguration;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("NewPage{pageSize=");
        sb.append(this.pageSize);
        sb.append(", margins=");
        sb.append(this.margins);
        sb.append(", rotation=");
        sb.append(this.rotation);
        sb.append(", thumbnailBarBackgroundColor=");
        sb.append(this.backgroundColor);
        sb.append('}');
        return sb.toString();
    }

    public static final class Builder {
        public int backgroundColor;
        private PageItems.ConfiguredItem item;
        private PageBackground background = null;
        private EdgeInsets margins = new EdgeInsets();
        private final int pageIndex;
        private final PagePattern pattern;
        private final Size pageSize;
        private final DefaultConfigSource sourceDocument;
        private PageImages.PageImage image;
        public int rotation = 0;

        private Builder(DefaultConfigSource sourceDocument, int pageIndex) {
            this.sourceDocument = sourceDocument;
            this.pageIndex = pageIndex;
            this.pageSize = sourceDocument.getPageSize(pageIndex);
            this.pattern = null;
        }

        Builder(DefaultConfigSource sourceDocument, int pageIndex, byte b) {
            this(sourceDocument, pageIndex);
        }

        private Builder(Size size, PagePattern pattern) {
            this.sourceDocument = null;
            this.pageIndex = 0;
            this.pageSize = size;
            this.pattern = pattern;
        }

        Builder(Size size, PagePattern pattern, byte b) {
            this(size, pattern);
        }

        public final NewPage build() {
            return new NewPage(this.pageSize, this.margins, this.rotation, this.backgroundColor, this.sourceDocument, this.pageIndex, this.pattern, this.image, this.background, this.item, (byte) 0);
        }
    }
}
