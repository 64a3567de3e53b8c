// Stand-in for the supplier interface (androidx.core.util.Supplier as CameraX's config resolvers
// implement it; camera-video is not served) of o/AudioConfigFactory.java: makes one value.
package o;

public interface ImageRequestFactory {
    Object create();
}
