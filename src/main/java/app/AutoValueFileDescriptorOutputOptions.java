/*
 * Wraps a Delegate and forwards the file size limit, equality and hash code to it, so two
 * instances are equal exactly when their delegates are. The string form is the delegate's own,
 * with the first "FileDescriptorOutputOptionsInternal" renamed to the public name. The delegate
 * field must be set before any override is called, since each one dereferences it.
 */
package app;

import androidx.camera.video.OutputOptions;

import android.os.ParcelFileDescriptor;

public final class AutoValueFileDescriptorOutputOptions extends OutputOptions {
   public abstract static class Delegate {
      Delegate() {
      }

      public abstract ParcelFileDescriptor getParcelFileDescriptor();

      abstract long getFileSizeLimit();
   }

   public Delegate delegate;

   @Override
   public final long getFileSizeLimit() {
      return this.delegate.getFileSizeLimit();
   }

   @Override
   public final String toString() {
      // Only the first match is replaced, so a nested occurrence later in the delegate's text
      // keeps the internal name.
      return this.delegate.toString().replaceFirst("FileDescriptorOutputOptionsInternal", "FileDescriptorOutputOptions");
   }

   @Override
   public final boolean equals(Object obj) {
      if (this == obj) {
         return true;
      } else if (!(obj instanceof AutoValueFileDescriptorOutputOptions)) {
         return false;
      } else {
         AutoValueFileDescriptorOutputOptions that = (AutoValueFileDescriptorOutputOptions)obj;
         return this.delegate.equals(that.delegate);
      }
   }

   @Override
   public final int hashCode() {
      return this.delegate.hashCode();
   }
}
