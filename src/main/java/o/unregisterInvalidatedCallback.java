package o;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public abstract class unregisterInvalidatedCallback<Z> extends ImageTargetBase<ImageView, Z> {
   private Animatable animatable;

   public unregisterInvalidatedCallback(ImageView view) {
      super(view);
   }

   @Override
   public final void RemoteActionCompatParcelizer(Drawable drawable) {
      super.RemoteActionCompatParcelizer(drawable);
      this.setResource(null);
      ((ImageView)this.read).setImageDrawable(drawable);
   }

   @Override
   public final void IconCompatParcelizer(Drawable drawable) {
      super.IconCompatParcelizer(drawable);
      this.setResource(null);
      ((ImageView)this.read).setImageDrawable(drawable);
   }

   @Override
   public final void read(Drawable drawable) {
      super.read(drawable);
      Animatable current = this.animatable;
      if (current != null) {
         current.stop();
      }

      this.setResource(null);
      ((ImageView)this.read).setImageDrawable(drawable);
   }

   @Override
   public final void IconCompatParcelizer(Z resource) {
      this.setResource(resource);
   }

   protected abstract void read(Z resource);

   private void setResource(Z resource) {
      this.read(resource);
      if (resource instanceof Animatable) {
         this.animatable = (Animatable)resource;
         this.animatable.start();
      } else {
         this.animatable = null;
      }

   }

   @Override
   public final void write() {
      Animatable current = this.animatable;
      if (current != null) {
         current.start();
      }

   }

   @Override
   public final void MediaBrowserCompat$CustomActionResultReceiver() {
      Animatable current = this.animatable;
      if (current != null) {
         current.stop();
      }

   }
}
