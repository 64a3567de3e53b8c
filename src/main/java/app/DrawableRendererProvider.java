package app;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.pspdfkit.annotations.AnnotationType;
import com.pspdfkit.internal.kk;

import java.util.ArrayList;
import java.util.List;

public class DrawableRendererProvider extends AnnotationRendererProvider implements AnnotationEvents.Listener {

    private final AnnotationDrawableParams params;
    private final Drawable primaryDrawable;
    private final Drawable secondaryDrawable;
    private final PageCache<List<AnnotationRenderer>> cache = new PageCache<>();

    public DrawableRendererProvider(Context context) {
        params = new AnnotationDrawableParams(context);
        primaryDrawable = ColorResolver.loadDrawable(context, params.primaryIcon);
        secondaryDrawable = ColorResolver.loadDrawable(context, params.secondaryIcon);
    }

    private static AnnotationRenderer findWriter(List<AnnotationRenderer> annotationCache, AnnotationModel annotation) {
        if (annotationCache == null) {
            return null;
        }

        for (AnnotationRenderer renderer : annotationCache) {
            if (renderer.annotation == annotation) {
                return renderer;
            }
        }

        return null;
    }

    @Override
    public void onAnnotationCreated(AnnotationModel annotation) {
        if (kk.n(annotation)) {
            invalidate();
        }
    }

    @Override
    public void onAnnotationUpdated(AnnotationModel annotation) {
        // Updates need no refresh.
    }

    @Override
    public void onAnnotationRemoved(AnnotationModel annotation) {
        if (kk.n(annotation)) {
            invalidate();
        }
    }

    @Override
    public void onAnnotationZOrderChanged(int pageIndex,
            List<AnnotationModel> oldOrder,
            List<AnnotationModel> newOrder) {
        invalidate();
    }

    @Override
    public synchronized List<? extends OverlayRenderer> getRenderers(
            DefaultConfigSource document, final int pageIndex) {
        final List<AnnotationRenderer> renderers = new ArrayList<>();

        if (primaryDrawable == null) {
            // Without a drawable there is nothing to render.
            return renderers;
        }

        // Get all cached renderers for this page.
        List<AnnotationRenderer> annotationCache = cache.get(pageIndex);

        // See if we have renderers of all annotations on that page.
        final List<? extends AnnotationModel> annotations =
                document.getAnnotationProvider().getAnnotations(pageIndex);
        for (AnnotationModel annotation : annotations) {
            if (!kk.n(annotation)) {
                // Skip annotations that should not be rendered.
                continue;
            }

            AnnotationRenderer renderer = findWriter(annotationCache, annotation);
            if (renderer == null) {
                // Not cached yet.
                if (annotation.details.hasInstantComments()) {
                    renderer = new IconRenderer(secondaryDrawable, annotation, params);
                } else if (annotation.getType() == AnnotationType.INK ||
                        annotation.getType() == AnnotationType.POLYGON ||
                        annotation.getType() == AnnotationType.POLYLINE) {
                    renderer = new PathRenderer(primaryDrawable, annotation, params);
                } else if(annotation instanceof CustomAnnotationModel) {
                    renderer = new IconRenderer(primaryDrawable, annotation, params);
                } else if (annotation.getType() == AnnotationType.LINE) {
                    renderer = new LineRenderer(primaryDrawable, annotation, params);
                } else if (annotation.getType() == AnnotationType.SQUARE ||
                        annotation.getType() == AnnotationType.CIRCLE) {
                    renderer = new ShapeRenderer(primaryDrawable, annotation, params);
                } else if (annotation.getType() == AnnotationType.STAMP) {
                    renderer = new StampRenderer(primaryDrawable, annotation, params);
                }
            } else {
                // Reuse the cached renderer after resetting it.
                renderer.reset();
            }

            if (renderer != null) {
                renderers.add(renderer);
            }
        }

        // Release cached renderers that are no longer used.
        if (annotationCache != null) {
            annotationCache.removeAll(renderers);
            for (AnnotationRenderer annotationRenderer : annotationCache) {
                annotationRenderer.release();
            }
        }

        // Update cache with new renderers.
        cache.put(pageIndex, new ArrayList<>(renderers));

        return renderers;
    }
}
