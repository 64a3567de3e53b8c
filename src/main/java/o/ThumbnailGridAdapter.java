/*
 * Adapter that shows one thumbnail per document page in a RecyclerView, either as single pages or
 * as two-page spreads. onCreateViewHolder builds a fixed-size FrameLayout holding a centered
 * ImageView. onBindViewHolder resets margins and gravity for the position and shows an am drawable
 * at once. It then starts an asynchronous render whose bitmap passes through PageMaskMapper
 * (border, current-page outline, spread cropping) and a fade-in mapper before delivery on the main
 * thread. Stroke widths and the corner radius are stored by updateStrokeRatios as ratios of the
 * thumbnail area and turned back into pixels for each rendered bitmap.
 */
package o;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.honda.hondaevents.R;
import com.pspdfkit.annotations.AnnotationType;
import com.pspdfkit.configuration.PdfConfiguration;
import com.pspdfkit.document.PageBinding;
import com.pspdfkit.internal.am;
import com.pspdfkit.internal.b4;
import com.pspdfkit.internal.em;
import com.pspdfkit.internal.ge;
import com.pspdfkit.internal.km;
import com.pspdfkit.internal.l6;
import com.pspdfkit.internal.la;
import com.pspdfkit.internal.ld;
import com.pspdfkit.internal.n8;
import com.pspdfkit.internal.p5;
import com.pspdfkit.internal.t;
import com.pspdfkit.internal.ti;
import com.pspdfkit.internal.uf;
import com.pspdfkit.utils.PdfLog;
import com.pspdfkit.utils.Size;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.internal.operators.single.SingleObserveOn;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class ThumbnailGridAdapter extends RecyclerView.Adapter {
   private final ArrayList<AnnotationType> annotationTypes;
   private final Paint bitmapPaint;
   /**
    * Selected stroke width divided by thumbnail area; PageMaskMapper multiplies it by the rendered
    * bitmap's area to get pixels.
    */
   private float borderRatio;
   /**
    * The fixed 15 px corner radius as a ratio of thumbnail area, using the same scheme as
    * borderRatio.
    */
   private float cornerRatio;
   /**
    * Page drawn with the selected paint. In spread mode a page matches only when this holds the
    * first index of its spread (see isCurrentPage). It is read at bind time, so a change shows
    * only after a rebind.
    */
   public int currentPage;
   /**
    * Each provider's non-empty decoration list for a page is added to that page's render request.
    */
   public final List<PageDecorationProvider> decorators = new ArrayList<>();
   public final ld document;
   public final boolean dualPage;
   private final Paint normalPaint;
   private final PageRenderOptions layoutInfo;
   private final OnPageClickListener listener;
   private final int pageSpacing;
   public final boolean coverPage;
   /**
    * Read when a page is bound, so toggling it affects only pages bound afterwards.
    */
   public boolean grayscale;
   private final boolean nightMode;
   /**
    * Normal stroke width as a ratio of thumbnail area.
    */
   private float pageStrokeRatio;
   private final Paint selectedPaint;
   public final km style;
   /**
    * Thumbnail box size from style. The rendered bitmap's height always equals thumbnailHeight,
    * and its width follows the page's aspect ratio.
    */
   private int thumbnailHeight;
   private int thumbnailWidth;
   final boolean rightEdgeBinding;
   /**
    * Selected stroke width truncated to int, added on each side of the container in
    * onCreateViewHolder.
    */
   private final int strokeWidth;
   private final int colorMode;
   private final Context context;

   public ThumbnailGridAdapter(Context context, ld document, int pageSpacing, Paint normalPaint, Paint selectedPaint, PdfConfiguration configuration, OnPageClickListener listener, km style, Integer currentPage) {
      this.context = context;
      this.document = document;
      this.pageSpacing = pageSpacing;
      // These render options supply the color mode and night-mode flag for the placeholder color,
      // and they are passed whole into every render request.
      PageRenderOptions renderOptions = p5.c(configuration, document);
      this.layoutInfo = renderOptions;
      this.colorMode = renderOptions.colorMode;
      this.nightMode = renderOptions.nightMode;
      // The copied list is handed to every render request.
      this.annotationTypes = new ArrayList<>(configuration.MediaBrowserCompat$SearchResultReceiver());
      this.normalPaint = normalPaint;
      this.selectedPaint = selectedPaint;
      Paint paint = new Paint();
      this.bitmapPaint = paint;
      paint.setStyle(Paint.Style.FILL);
      paint.setFilterBitmap(true);
      this.listener = listener;
      this.strokeWidth = (int)selectedPaint.getStrokeWidth();
      // Spread mode is decided once here, and the layout rules in isCurrentPage, onBindViewHolder
      // and PageMaskMapper all depend on it.
      this.dualPage = l6.a(context, document, configuration);
      this.coverPage = configuration.getDefaultViewModelCreationExtras();
      // A null style falls back to a km built from the context.
      if (style == null) {
         style = new km(context);
      }

      this.style = style;
      int initialPage;
      // A null currentPage selects page 0.
      if (currentPage != null) {
         initialPage = currentPage;
      } else {
         initialPage = 0;
      }

      this.currentPage = initialPage;
      boolean rightEdge;
      if (document.getPageBinding() == PageBinding.RIGHT_EDGE) {
         rightEdge = true;
      } else {
         rightEdge = false;
      }

      this.rightEdgeBinding = rightEdge;
      // Must run after style is assigned, because it reads the style's colors and size.
      this.updateStrokeRatios();
   }

   /**
    * With coverPage, page 0 stands alone and the spreads are (1,2),(3,4); for example, position 4
    * gives true ^ true = false, so it maps to 3. Without coverPage the spreads are (0,1),(2,3);
    * position 3 gives false ^ false = false, so it maps to 2.
    */
   private boolean isCurrentPage(int position) {
      // In dual-page mode, compare the first page of the position's spread.
      int spreadPosition;
      if (this.dualPage) {
         spreadPosition = position;
         if (position != 0) {
            if (position != 1) {
               if (this.coverPage ^ position % 2 == 0) {
                  spreadPosition = position;
               } else {
                  spreadPosition = position - 1;
               }
            } else {
               spreadPosition = position;
               if (!this.coverPage) {
                  spreadPosition = position - 1;
               }
            }
         }
      } else {
         spreadPosition = position;
      }

      boolean isCurrent;
      if (spreadPosition == this.currentPage) {
         isCurrent = true;
      } else {
         isCurrent = false;
      }

      return isCurrent;
   }

   /**
    * Copies colors and thumbnail size from style, then divides the stroke widths and the 15 px
    * radius by the thumbnail area. Example: a 100×150 thumbnail with a 4 px selected stroke gives
    * 4/15000, and a rendered 115×150 bitmap then gets (int)(4×17250/15000) = 4 px. If either
    * dimension is 0 the ratios become infinite or NaN; onBindViewHolder starts no render when
    * thumbnailHeight is 0.
    */
   public final void updateStrokeRatios() {
      this.normalPaint.setColor(this.style.a);
      this.selectedPaint.setColor(this.style.b);
      km currentStyle = this.style;
      this.thumbnailWidth = currentStyle.c;
      this.thumbnailHeight = currentStyle.d;
      float selectedStrokeWidth = this.selectedPaint.getStrokeWidth();
      float thumbnailArea = (float)(this.thumbnailWidth * this.thumbnailHeight);
      this.borderRatio = selectedStrokeWidth / thumbnailArea;
      this.pageStrokeRatio = this.normalPaint.getStrokeWidth() / thumbnailArea;
      this.cornerRatio = 15.0F / thumbnailArea;
   }

   /**
    * In spread mode pages are still separate items, paired only through margins, gravity and
    * cropping.
    */
   public final int getItemCount() {
      return this.document.getPageCount();
   }

   public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      ThumbnailGridAdapter.PageViewHolder holder = (ThumbnailGridAdapter.PageViewHolder)viewHolder;
      // The holder's disposable from its previous bind is passed to em.a before the view is reused
      // for this position.
      em.a(holder.disposable);
      // Margins are set on every bind because holders are recycled across positions; each branch
      // overwrites all four values.
      if (this.dualPage) {
         RecyclerView.LayoutParams containerParams;
         if (position == 0) {
            containerParams = (RecyclerView.LayoutParams)holder.container.getLayoutParams();
            // The first page gets a trailing margin only when the page-count overload of ge.a
            // holds. The same check also centers the image below and skips cropping in
            // PageMaskMapper.
            if (!ge.a(position, this.coverPage, this.document.getPageCount())) {
               containerParams.setMargins(0, 0, 0, 0);
            } else {
               containerParams.setMargins(0, 0, this.pageSpacing, 0);
            }
         } else if (position == this.document.getPageCount() - 1) {
            containerParams = (RecyclerView.LayoutParams)holder.container.getLayoutParams();
            if (ge.a(position, this.coverPage, this.document.getPageCount())) {
               containerParams.setMargins(this.pageSpacing, 0, 0, 0);
            } else {
               containerParams.setMargins(0, 0, 0, 0);
            }
         } else if (ge.a(position, this.coverPage, this.rightEdgeBinding)) {
            ((RecyclerView.LayoutParams)holder.container.getLayoutParams()).setMargins(this.pageSpacing, 0, 0, 0);
         } else {
            ((RecyclerView.LayoutParams)holder.container.getLayoutParams()).setMargins(0, 0, this.pageSpacing, 0);
         }
      } else if (this.document.getPageCount() == 1) {
         ((RecyclerView.LayoutParams)holder.container.getLayoutParams()).setMargins(0, 0, 0, 0);
      } else if (position == 0) {
         ((RecyclerView.LayoutParams)holder.container.getLayoutParams()).setMargins(0, 0, this.pageSpacing, 0);
      } else if (position == this.document.getPageCount() - 1) {
         ((RecyclerView.LayoutParams)holder.container.getLayoutParams()).setMargins(this.pageSpacing, 0, 0, 0);
      } else {
         ViewGroup.MarginLayoutParams marginParams = (RecyclerView.LayoutParams)holder.container.getLayoutParams();
         int spacing = this.pageSpacing;
         marginParams.setMargins(spacing, 0, spacing, 0);
      }

      Size pageSize = this.document.getPageSize(position);
      boolean isCurrent = this.isCurrentPage(position);
      boolean alignedStart = false;
      boolean alignedEnd = false;
      // The image is centered (Gravity.CENTER, 17) when the page-count check holds. Otherwise it
      // is pushed to the end or start of its container and vertically centered, and that side is
      // also passed to am.
      if (this.dualPage) {
         int gravity;
         if (ge.a(position, this.coverPage, this.document.getPageCount())) {
            gravity = 17;
         } else {
            boolean endSide = ge.a(position, this.coverPage, this.rightEdgeBinding);
            if (endSide) {
               gravity = 8388629;
               alignedEnd = true;
            } else {
               gravity = 8388627;
               alignedStart = true;
            }
         }

         FrameLayout.LayoutParams imageParams = (FrameLayout.LayoutParams)holder.imageView.getLayoutParams();
         imageParams.gravity = gravity;
      }

      int color;
      // Night mode passes the color mode through n8.a; otherwise it is used as is.
      if (this.nightMode) {
         color = n8.a(this.colorMode);
      } else {
         color = this.colorMode;
      }

      int pageWidth = (int)pageSize.width;
      int pageHeight = (int)pageSize.height;
      Paint borderPaint;
      if (isCurrent) {
         borderPaint = this.selectedPaint;
      } else {
         borderPaint = this.normalPaint;
      }

      // Set immediately, so a recycled view does not keep the previous position's drawable while
      // the render is pending.
      am placeholder = new am(color, pageWidth, pageHeight, borderPaint, this.selectedPaint, 15.0F, isCurrent, alignedStart, alignedEnd);
      holder.imageView.setImageDrawable(placeholder);
      // A formatted string resource with the 1-based page number.
      holder.imageView.setContentDescription(this.context.getResources().getString(2132017683, new Object[]{position + 1}));
      ImageView imageView = holder.imageView;
      ld pageDocument = this.document;
      SubscriptionHandle disposable;
      // Without a document, or with zero thumbnail height, no render starts and the holder gets
      // EmptyDisposable, so its disposable is never null after a bind.
      if (pageDocument != null && this.thumbnailHeight != 0) {
         Size renderPageSize = pageDocument.getPageSize(position);
         double renderPageWidth = renderPageSize.width;
         double renderPageHeight = renderPageSize.height;
         int bitmapHeight = this.thumbnailHeight;
         // At the fixed thumbnail height, with a minimum width of 1 px. Example: a 612×792 page at
         // height 150 gives (int)(0.7727×150) = 115.
         int scaledWidth = (int)(renderPageWidth / renderPageHeight * bitmapHeight);
         int bitmapWidth = Math.max(scaledWidth, 1);
         // The start time and previous drawable are handed to the fade-in mapper below.
         long startTime = SystemClock.uptimeMillis();
         Drawable previousDrawable = imageView.getDrawable();
         // The bitmap tagged during the previous bind is passed to uf.h().d before two bitmaps of
         // this size are taken. renderBitmap goes to the renderer, and outputBitmap receives
         // PageMaskMapper's drawing.
         uf.h().d((Bitmap)imageView.getTag(R.id.pspdf__tag_key_bitmap));
         Bitmap renderBitmap = uf.h().a(bitmapWidth, bitmapHeight);
         Bitmap outputBitmap = uf.h().a(bitmapWidth, bitmapHeight);
         imageView.setTag(R.id.pspdf__tag_key_bitmap, renderBitmap);
         // PageViewHolder.onClick reports this tag, so a view never bound through this branch has
         // no tag and ignores clicks.
         imageView.setTag(R.id.pspdf__tag_key_page_index, position);
         // The request carries the page, the render options, the bitmap's exact size and the
         // annotation types; decorations and grayscale are added below.
         b4.a renderBuilder = ((la.b)((la.b)((la.b)((la.b)((la.b)(new la.b(this.document, position)).c(3)).b(this.layoutInfo)).b(renderBitmap.getWidth())).a(renderBitmap.getHeight())).a(Integer.valueOf(0))).a(this.annotationTypes);
         ArrayList decorations = new ArrayList();
         if (this.document != null) {
            // Decorations are merged in provider order, and null or empty lists are skipped.
            for (PageDecorationProvider decorator : this.decorators) {
               List pageDecorations = decorator.getDecorations(this.document, position);
               if (pageDecorations != null && !pageDecorations.isEmpty()) {
                  decorations.addAll(pageDecorations);
               }
            }
         }

         la renderRequest = ((la.b)((la.b)renderBuilder.a((List)decorations)).a(this.grayscale)).b();
         // Only a weak reference reaches the subscriber, so a pending render does not keep the
         // view reachable.
         WeakReference<ImageView> viewReference = new WeakReference<>(imageView);
         SingleTask renderTask = ti.a(renderRequest);
         // The render result is observed on this scheduler, so both mappers run there before
         // delivery moves to the main thread.
         WorkScheduler renderScheduler = ((t)uf.u()).a(5);
         NullChecks.requireNonNull(renderScheduler, "scheduler is null");
         SingleTask task = AssemblyHooks.onAssembly(new SingleObserveOn(renderTask, renderScheduler));
         // isCurrentPage is passed as roundCorners, so only the current page gets the rounded fill
         // and outline.
         ThumbnailGridAdapter.PageMaskMapper maskMapper = new ThumbnailGridAdapter.PageMaskMapper(this.normalPaint, this.selectedPaint, this.bitmapPaint, this.isCurrentPage(position), outputBitmap, this.borderRatio, this.pageStrokeRatio, this.cornerRatio, position, this.document, this.dualPage, this.coverPage, this.rightEdgeBinding);
         NullChecks.requireNonNull(maskMapper, "mapper is null");
         task = AssemblyHooks.onAssembly(new SingleMapOperator(task, maskMapper));
         DrawableTransitions.FadeInMapper drawableMapper = new DrawableTransitions.FadeInMapper(imageView.getResources(), true, startTime, previousDrawable);
         NullChecks.requireNonNull(drawableMapper, "mapper is null");
         task = AssemblyHooks.onAssembly(new SingleMapOperator(task, drawableMapper));
         WorkScheduler mainScheduler = AndroidSchedulers.mainThread();
         NullChecks.requireNonNull(mainScheduler, "scheduler is null");
         // The subscriber gets the adapter, the weak view and the position; failures are only
         // logged.
         disposable = AssemblyHooks.onAssembly(new SingleObserveOn(task, mainScheduler)).subscribe(new ScheduledWriter$$ExternalSyntheticLambda0(this, viewReference, position), e -> PdfLog.e("PSPDFKit.ThumbnailGrid", e, "Failed to render thumbnail image!"));
      } else {
         disposable = EmptyDisposable.INSTANCE;
      }

      // Kept so the next bind of this holder can pass it to em.a.
      holder.disposable = disposable;
   }

   /**
    * The container is the thumbnail size plus the selected stroke on each side, so 100×150 with a
    * 4 px stroke gives 108×158. Its default margins are replaced on every bind.
    */
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Context containerContext = this.context;
      FrameLayout container = new FrameLayout(containerContext);
      int borderSize = this.strokeWidth << 1;
      int containerWidth = this.thumbnailWidth + borderSize;
      int containerHeight = this.thumbnailHeight + borderSize;
      ViewGroup.MarginLayoutParams containerParams = new RecyclerView.LayoutParams(containerWidth, containerHeight);
      int spacing = this.pageSpacing;
      containerParams.setMargins(spacing, 0, spacing, 0);
      container.setLayoutParams(containerParams);
      Context imageContext = this.context;
      ImageView imageView = new ImageView(imageContext);
      // Wrap width and full height. With FIT_CENTER and adjustViewBounds, the width follows the
      // drawable's aspect ratio.
      FrameLayout.LayoutParams imageParams = new FrameLayout.LayoutParams(-2, -1);
      imageParams.gravity = 17;
      imageView.setLayoutParams(imageParams);
      imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
      imageView.setAdjustViewBounds(true);
      imageView.setImageBitmap((Bitmap)null);
      imageView.setPadding(0, 0, 0, 0);
      // Fixed to left-to-right, so the start and end gravities set in spread mode resolve to left
      // and right under any locale.
      imageView.setLayoutDirection(0);
      container.addView(imageView);
      ThumbnailGridAdapter.OnPageClickListener clickListener = this.listener;
      return new ThumbnailGridAdapter.PageViewHolder(container, imageView, clickListener);
   }

   public interface OnPageClickListener {
      void onPageClick(int page);
   }

   /**
    * Draws the rendered page into targetBitmap with a normal border and, for the current page, a
    * rounded fill and outline, then crops spread pages. Its ratios are turned back into pixels
    * from the input bitmap's area.
    */
   static final class PageMaskMapper implements MapFunction {
      private final float cornerRatio;
      private final boolean coverPage;
      private final boolean dualPage;
      private final Paint normalPaint;
      private final float normalStrokeRatio;
      private final int pagePosition;
      private final DefaultConfigSource pageSource;
      private final boolean rightEdgeBinding;
      private final boolean roundCorners;
      private final Paint selectedPaint;
      private final float selectedStrokeRatio;
      private final Bitmap targetBitmap;
      private final Paint bitmapPaint;

      PageMaskMapper(Paint normalPaint, Paint selectedPaint, Paint bitmapPaint, boolean roundCorners, Bitmap targetBitmap, float selectedStrokeRatio, float normalStrokeRatio, float cornerRatio, int pagePosition, DefaultConfigSource pageSource, boolean dualPage, boolean coverPage, boolean rightEdgeBinding) {
         this.normalPaint = normalPaint;
         this.selectedPaint = selectedPaint;
         this.bitmapPaint = bitmapPaint;
         this.roundCorners = roundCorners;
         this.targetBitmap = targetBitmap;
         this.selectedStrokeRatio = selectedStrokeRatio;
         this.normalStrokeRatio = normalStrokeRatio;
         this.cornerRatio = cornerRatio;
         this.pagePosition = pagePosition;
         this.pageSource = pageSource;
         this.dualPage = dualPage;
         this.coverPage = coverPage;
         this.rightEdgeBinding = rightEdgeBinding;
      }

      public final Object apply(Object input) throws Exception {
         Bitmap source = (Bitmap)input;
         // Example: a 115×150 input has area 17250. With ratios from a 100×150 thumbnail, that
         // gives a selected stroke of 4, an inset of 2 and a corner radius of (int)17.25 = 17.
         float area = (float)(source.getWidth() * source.getHeight());
         int selectedStroke = (int)(this.selectedStrokeRatio * area);
         int inset = (int)((double)selectedStroke * 0.5D);
         int normalStroke = (int)(this.normalStrokeRatio * area);
         int cornerRadius = (int)(area * this.cornerRatio);
         // Drawing goes straight onto targetBitmap, which the adapter took at the same size as the
         // bitmap handed to the renderer.
         Canvas canvas = new Canvas(this.targetBitmap);
         Rect sourceRect = new Rect(0, 0, source.getWidth(), source.getHeight());
         RectF outerRect = new RectF(sourceRect);
         Rect insetRect = new Rect(inset, inset, source.getWidth() - inset, source.getHeight() - inset);
         RectF innerRect = new RectF(insetRect);
         // The fill is drawn first, so the page image lies on top of it.
         if (this.roundCorners) {
            float radius = (float)cornerRadius;
            canvas.drawRoundRect(outerRect, radius, radius, this.bitmapPaint);
         }

         // The page is scaled into the rectangle shrunk by inset on every side, leaving room for
         // the outline.
         canvas.drawBitmap(source, sourceRect, insetRect, this.bitmapPaint);
         Paint strokePaint = new Paint(this.normalPaint);
         strokePaint.setStrokeWidth((float)normalStroke);
         // Every page gets the normal border on the inset edge.
         canvas.drawRect(innerRect, strokePaint);
         // The selected outline is drawn last, so it lies over the image and border.
         if (this.roundCorners) {
            strokePaint = new Paint(this.selectedPaint);
            strokePaint.setStrokeWidth((float)selectedStroke);
            float radius = (float)cornerRadius;
            canvas.drawRoundRect(outerRect, radius, radius, strokePaint);
         }

         // In a two-page spread, cut the inset off the side that faces the other page.
         Object result;
         if (this.dualPage) {
            DefaultConfigSource source1 = this.pageSource;
            if (source1 != null) {
               // When the page-count check holds, the bitmap is returned uncropped, matching the
               // centered gravity in onBindViewHolder.
               if (ge.a(this.pagePosition, this.coverPage, source1.getPageCount())) {
                  return this.targetBitmap;
               }
            }

            // When the binding check holds (the end-aligned page), inset columns are dropped from
            // the right; otherwise they are dropped from the left. Either way the width shrinks by
            // inset.
            if (ge.a(this.pagePosition, this.coverPage, this.rightEdgeBinding)) {
               result = Bitmap.createBitmap(this.targetBitmap, 0, 0, this.targetBitmap.getWidth() - inset, this.targetBitmap.getHeight());
            } else {
               result = Bitmap.createBitmap(this.targetBitmap, inset, 0, this.targetBitmap.getWidth() - inset, this.targetBitmap.getHeight());
            }
         } else {
            result = this.targetBitmap;
         }

         return result;
      }
   }

   /**
    * Holds the container, its image view and the disposable of the current render. Only clicks on
    * the image view are reported.
    */
   static final class PageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
      private SubscriptionHandle disposable;
      private final FrameLayout container;
      private final ImageView imageView;
      private final ThumbnailGridAdapter.OnPageClickListener listener;

      PageViewHolder(FrameLayout container, ImageView imageView, ThumbnailGridAdapter.OnPageClickListener listener) {
         super((View)container);
         this.container = container;
         this.imageView = imageView;
         imageView.setOnClickListener((View.OnClickListener)this);
         this.listener = listener;
      }

      public final void onClick(View view) {
         // No tag means no render was ever set up for this view, so the click is ignored.
         if (this.imageView.getTag(R.id.pspdf__tag_key_page_index) != null) {
            ThumbnailGridAdapter.OnPageClickListener clickListener = this.listener;
            Object pageIndex = this.imageView.getTag(R.id.pspdf__tag_key_page_index);
            clickListener.onPageClick(((Integer)pageIndex).intValue());
         }

      }
   }
}
