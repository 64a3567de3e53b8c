/*
 * Stamp annotation drawn from either a named stamp type or an a0 image resource wrapping a bitmap,
 * compressed bytes or a resource id. New stamps store their rect under property 9 and a type name
 * under property 4000, and image stamps use imageStampType. Type writes, resource reads and
 * copying all lock on the instance. A copy either shares the appearance stream generator or gets a
 * new a0 around the same bitmap.
 */
package o;

import android.graphics.Bitmap;
import android.graphics.RectF;

import com.pspdfkit.annotations.AnnotationType;
import com.pspdfkit.annotations.appearance.AppearanceStreamGenerator;
import com.pspdfkit.annotations.stamps.StampType;
import com.pspdfkit.internal.a0;
import com.pspdfkit.internal.ik;
import com.pspdfkit.internal.q1;
import com.pspdfkit.internal.y1;
import com.pspdfkit.utils.Size;

public class StampAnnotation extends BaseAnnotation implements BoundsChangeListener {
   static final StampType customStampType = new StampType("#CustomAp");
   private static StampType imageStampType = new StampType("#Image");

   /**
    * A null bitmap leaves the annotation without a resource; createCopy passes null so each copy
    * starts empty.
    */
   public StampAnnotation(q1 properties, boolean isCopy, Bitmap bitmap) {
      super(properties, isCopy);
      if(bitmap != null) {
         this.annotation.setAnnotationResource(new a0(this, bitmap));
      }

   }

   public StampAnnotation(q1 properties, boolean isCopy, String resourceId) {
      super(properties, isCopy);
      if(resourceId != null) {
         this.annotation.setAnnotationResource(new a0(this, resourceId));
      }

   }

   /**
    * Stores the rect, then the type name through setStampType; a null type writes null under key
    * 4000.
    */
   public StampAnnotation(int pageIndex, RectF rect, StampType stampType) {
      super(pageIndex);
      ik.a(rect, "rect");
      this.properties.a(9, rect);
      this.setStampType(stampType);
   }

   /**
    * The image type name is written before a0 is attached around the bitmap; the compressed-bytes
    * constructor below follows the same order.
    */
   public StampAnnotation(int pageIndex, RectF rect, Bitmap bitmap) {
      super(pageIndex);
      ik.a(rect, "rect");
      ik.a(bitmap, "bitmap");
      this.properties.a(9, rect);
      this.properties.a(4000, imageStampType.write());
      this.annotation.setAnnotationResource(new a0(this, bitmap));
   }

   public StampAnnotation(int pageIndex, RectF rect, byte[] compressedBitmap) {
      super(pageIndex);
      ik.a(rect, "rect");
      ik.a(compressedBitmap, "compressedBitmap");
      this.properties.a(9, rect);
      this.properties.a(4000, imageStampType.write());
      this.annotation.setAnnotationResource(new a0(this, compressedBitmap));
   }

   // A non-null stamp type drops any image resource
   private void setStampType(StampType stampType) {
      // A null type writes null under key 4000 but leaves the current resource in place.
      synchronized(this) {
         if(stampType != null) {
            this.annotation.setAnnotationResource(null);
         }
         String typeName = stampType != null ? stampType.write() : null;
         this.properties.a(4000, typeName);
      }
   }

   @Override
   public final Size getSize() {
      RectF contentSize = this.annotation.getContentSize(null);
      if(contentSize != null) {
         // sort swaps edges so width and height are non-negative, and the size is a fifth of each:
         // content 500 by 250 gives 100 by 50. With no content size the superclass size is used.
         contentSize.sort();
         return new Size(contentSize.width() * 0.2F, contentSize.height() * 0.2F);
      } else {
         return super.getSize();
      }
   }

   @Override
   public final AnnotationType getType() {
      return AnnotationType.STAMP;
   }

   public final void applyContentSize(Size contentSize) {
      ik.a(contentSize, "contentSize");
      // Rotation is reset to 0 before the rect is set, with top at the absolute height and bottom
      // at 0. For example, Size(-200, 100) gives RectF(0, 100, 200, 0).
      this.annotation.setRotation(0);
      RectF rect = new RectF(0.0F, Math.abs(contentSize.height), Math.abs(contentSize.width), 0.0F);
      this.annotation.setContentSize(rect, false);
      this.annotation.adjustBoundsForRotation(1.0F);
   }

   @Override
   protected final BaseAnnotation createCopy() {
      StampAnnotation stampCopy;
      synchronized(this) {
         // Built from the same properties with a null bitmap, so the copy has no image resource
         // until one is attached below.
         stampCopy = new StampAnnotation(this.annotation.getProperties(), true, (Bitmap) null);
         stampCopy.annotation.prepareForCopy();
         AppearanceStreamGenerator generator = this.appearanceStreamGenerator;
         // A generator takes precedence: when one is set, the bitmap is not carried over.
         if(generator != null) {
            stampCopy.setAppearanceStreamGenerator(generator);
         } else {
            y1 resource = this.annotation.getAnnotationResource();
            a0 imageResource = resource instanceof a0 ? (a0) resource : null;
            if(imageResource != null) {
               Bitmap bitmap = imageResource.j();
               if(bitmap != null) {
                  // Give the copy the same bitmap as its image resource
                  synchronized(stampCopy) {
                     ik.a(bitmap, "bitmap");
                     y1 copyResource = stampCopy.annotation.getAnnotationResource();
                     // If the copy has no a0 yet, keys 6002 and 6001 and the stamp type are
                     // cleared. The image resource and image type name are then written last.
                     if(!(copyResource instanceof a0)) {
                        stampCopy.properties.a(6002, (String) null);
                        stampCopy.setStampType((StampType) null);
                        stampCopy.properties.a(6001, (String) null);
                     }
                     stampCopy.annotation.setAnnotationResource(new a0(stampCopy, bitmap));
                     stampCopy.properties.a(4000, imageStampType.write());
                  }
               }
            }
         }
      }
      return stampCopy;
   }

   public final boolean isImageResourceReady() {
      boolean ready;
      synchronized(this) {
         y1 img = this.annotation.getAnnotationResource();
         a0 thisRes = img instanceof a0 ? (a0) img : null;
         // True only when the resource is an a0 whose o() reports true; any other resource, or
         // none, gives false.
         ready = thisRes != null && thisRes.o();
      }
      return ready;
   }

   public final Bitmap getBitmap() {
      Bitmap bitmap;
      synchronized(this) {
         y1 img = this.annotation.getAnnotationResource();
         bitmap = null;
         a0 thisResMaybe = img instanceof a0 ? (a0) img : null;
         if(thisResMaybe != null) {
            bitmap = thisResMaybe.j();
         }
      }
      return bitmap;
   }

   /**
    * Bounds changes are ignored here.
    */
   @Override
   public final void onBoundingBoxChanged(RectF oldBounds, RectF newBounds) {
   }
}
