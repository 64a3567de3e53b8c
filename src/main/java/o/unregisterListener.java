package o;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.FileNotFoundException;
import java.io.IOException;
import com.bumptech.glide.load.data.LocalUriFetcher;

public final class unregisterListener extends LocalUriFetcher<ParcelFileDescriptor> {
   @Override
   public final Class<ParcelFileDescriptor> getDataClass() {
      return ParcelFileDescriptor.class;
   }

   @Override
   protected final void close(ParcelFileDescriptor descriptor) throws IOException {
      descriptor.close();
   }

   @Override
   protected final ParcelFileDescriptor loadResource(Uri uri, ContentResolver resolver) throws FileNotFoundException {
      AssetFileDescriptor descriptor = resolver.openAssetFileDescriptor(uri, "r");
      if (descriptor != null) {
         return descriptor.getParcelFileDescriptor();
      } else {
         StringBuilder builder = new StringBuilder();
         builder.append("FileDescriptor is null for: ");
         builder.append(uri);
         throw new FileNotFoundException(builder.toString());
      }
   }

   public unregisterListener(ContentResolver resolver, Uri uri) {
      super(resolver, uri);
   }
}
