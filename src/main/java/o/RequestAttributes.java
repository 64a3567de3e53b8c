/*
 * Immutable image request settings made through the nested Builder. The Builder's public fields
 * set id, sizes, center crop, dontAnimate and animation-pool use. build fixes circle crop,
 * cache-only retrieval, scale, rotation, border color and border width at false or 0. Nothing in
 * the Builder assigns its private skip-memory-cache flag or bitmap, so every build passes true and
 * null for them.
 */
package o;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

public class RequestAttributes {

    /**
     * Left at the Builder default, this is -1.
     */
    public final int id;
    /**
     * Null here and in the other Integer sizes means the Builder field was left unset.
     */
    public final Integer width;
    public final Integer height;

    /**
     * The maximum width of the image in the request.
     */
    public final Integer maxWidth;
    public final Integer maxHeight;

    public final boolean centerCrop;

    public final boolean dontAnimate;

    public final boolean onlyRetrieveFromCache;

    public final boolean skipMemoryCache;
    public final Bitmap bitmap;

    public final boolean circleCrop;
    public final int scale;
    /**
     * Rotate image.
     */
    public final int rotationDegrees;

    /**
     * Color of the border.
     */
    public final int borderColor;
    /**
     * Border width.
     */
    public final int borderWidth;

    /**
     * Holds the Builder's own list object, not a copy.
     */
    public final List<IntakeUrlSetter> transformations;

    public final boolean useAnimationPool;

    /**
     * Private, so instances come only from Builder.build. Parameters are in a different order from
     * the fields, so any change here must match the positional call in build.
     */
    private RequestAttributes(int id, Integer width, Integer height, Integer maxWidth,
            Integer maxHeight, boolean skipMemoryCache, Bitmap bitmap, boolean circleCrop,
            int scale,
            int rotationDegrees, int borderColor, int borderWidth, boolean centerCrop,
            boolean dontAnimate,
            boolean onlyRetrieveFromCache,
            List<IntakeUrlSetter> transformations, boolean useAnimationPool) {
        this.id = id;
        this.width = width;
        this.height = height;
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.centerCrop = centerCrop;
        this.dontAnimate = dontAnimate;
        this.onlyRetrieveFromCache = onlyRetrieveFromCache;
        this.skipMemoryCache = skipMemoryCache;

        this.bitmap = bitmap;
        this.circleCrop = circleCrop;

        this.scale = scale;
        this.rotationDegrees = rotationDegrees;

        this.borderColor = borderColor;
        this.borderWidth = borderWidth;

        this.transformations = transformations;
        this.useAnimationPool = useAnimationPool;
    }

    public static final class Builder {

        private final List<IntakeUrlSetter> transformations = new ArrayList<>();

        /**
         * Starts at -1 unless a caller assigns it.
         */
        public int id = -1;
        public Integer width = null;
        public Integer height = null;

        public boolean centerCrop = false;
        public boolean dontAnimate = false;

        /**
         * Defaults to true.
         */
        private boolean skipMemoryCache = true;
        private Bitmap bitmap = null;
        public Integer maxWidth = null;
        public Integer maxHeight = null;

        public boolean useAnimationPool = true;

        /**
         * Each call returns a new instance, but all instances from one Builder share its
         * transformations list.
         */
        public final RequestAttributes build() {
            return new RequestAttributes(id, width, height, maxWidth, maxHeight,
                    skipMemoryCache, bitmap,
                    false, 0, 0,
                    0, 0,
                    centerCrop, dontAnimate, false, transformations, useAnimationPool);
        }

    }
}
