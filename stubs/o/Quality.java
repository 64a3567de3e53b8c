// Stand-in for CameraX's androidx.camera.video.Quality (camera-video is not served) as
// o/VideoSpec.java names it: the video qualities a recording may ask for.
package o;

public final class Quality {
    public static final Quality LOW = new Quality("LOW");
    public static final Quality MEDIUM = new Quality("MEDIUM");
    public static final Quality HIGH = new Quality("HIGH");

    private final String name;

    private Quality(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
