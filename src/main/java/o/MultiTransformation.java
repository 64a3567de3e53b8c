/*
 * Chains Glide transformations so each one's output becomes the next one's input, applied in the
 * order given to the constructor. The wrapped list alone decides identity for caching: equality,
 * hash code and the disk cache key all come from the transformations in order. Two chains with the
 * same members in a different order are therefore different keys.
 */
package o;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import android.content.Context;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

public final class MultiTransformation<T> implements Transformation<T> {
    private final Collection<? extends Transformation<T>> transformations;

    @SafeVarargs
    public MultiTransformation(Transformation<T>... transformationArr) {
        // The order of the varargs is the order in which the transformations run.
        this.transformations = Arrays.asList(transformationArr);
    }

    @Override
    public final Resource<T> transform(Context context, Resource<T> restoredStateHolder,
                                                  int i, int i2) {
        Resource<T> resource = restoredStateHolder;
        Iterator<? extends Transformation<T>> it = this.transformations.iterator();
        while (it.hasNext()) {
            // The target sizes i and i2 are passed unchanged to every step of the chain.
            Resource transformed = ((Transformation) it.next()).transform(context, resource, i, i2);
            // Intermediate results that are neither the input nor the next output are released
            if (!(resource == null || resource.equals(restoredStateHolder) || resource.equals(transformed))) {
                // The caller's input is never recycled here, and neither is a resource that a step
                // handed back unchanged, since it is still the live result.
                resource.recycle();
            }
            resource = transformed;
        }
        // With no transformations, the loop never runs and the caller's input comes back as the
        // result.
        return resource;
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof MultiTransformation ? this.transformations.equals(((MultiTransformation) obj).transformations) : false;
    }

    @Override
    public final int hashCode() {
        return this.transformations.hashCode();
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        for (Transformation transformation : this.transformations) {
            transformation.updateDiskCacheKey(messageDigest);
        }
    }
}
