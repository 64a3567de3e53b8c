/*
 * Deferrable camera surface backed by its own image reader. The reader's surface is what this
 * object hands out, and the reader gets the image listener together with an executor built on the
 * given handler. The processor is given the output size in the constructor, and later the source
 * surface once that surface's future succeeds. All shared state is guarded by lock. After release,
 * reading the output config throws, and release closes the reader, its surface and the source
 * surface only once.
 */
package o;

import android.os.Handler;
import android.util.Size;
import android.view.Surface;

import androidx.camera.core.impl.DeferrableSurface;

public final class ProcessingSurface extends DeferrableSurface {
    private final Handler handler;
    final SafeImageReader imageReader;
    final CaptureStage callback;
    public String name = null;
    private final DeferrableSurface sourceSurface;
    private final Size size;
    final Surface surface;
    public boolean released = false;
    private final ImageReaderProxy.ImageAvailableListener surfaceListener;
    public final ImageCaptureProcessor processor;
    private final CaptureCallback outputConfig;
    public final Object lock = new Object();

    /**
     * Throws IllegalStateException once released, so callers must read the config while the
     * surface is live.
     */
    final CaptureCallback getOutputConfig() {
        synchronized (this.lock) {
            if (!this.released) {
                return this.outputConfig;
            }
            throw new IllegalStateException("ProcessingSurface already released!");
        }
    }

    @Override
    public final ResultFuture<Surface> write() {
        ResultFuture write;
        synchronized (this.lock) {
            // The surface is created in the constructor, so the returned future is already
            // complete. The released flag is not consulted here.
            write = FutureUtils.immediateFuture(this.surface);
        }
        return write;
    }

    ProcessingSurface(int i, int i2, int i3, Handler handler2, CaptureStage captureStage, ImageCaptureProcessor imageProcessor, DeferrableSurface deferrableSurface, String str) {
        super(new Size(i, i2), i3);
        this.surfaceListener = new ProcessingSurfaceImageListener(this);
        this.size = new Size(i, i2);
        this.handler = handler2;
        HandlerExecutor executor = new HandlerExecutor(handler2);
        SafeImageReader reader = new SafeImageReader(i, i2, i3, 2);
        this.imageReader = reader;
        reader.write(this.surfaceListener, executor);
        this.surface = this.imageReader.getSurface();
        this.outputConfig = this.imageReader.read;
        this.processor = imageProcessor;
        // The processor gets the size here, before the source surface is forwarded to it by the
        // callback below.
        imageProcessor.write(this.size);
        this.callback = captureStage;
        this.sourceSurface = deferrableSurface;
        this.name = str;
        // When the source surface resolves, it is passed to the processor under the lock. A
        // failure is ignored, so the processor then never gets an output surface from this path.
        FutureUtils.read(deferrableSurface.AudioAttributesCompatParcelizer(), new FutureListener() {
            @Override // o.FutureListener
            public final void onFailure(Throwable th) {
            }

            @Override // o.FutureListener
            public final void onSuccess(Object obj) {
                Surface surface = (Surface) obj;
                synchronized (ProcessingSurface.this.lock) {
                    ProcessingSurface.this.processor.write(surface, 1);
                }
            }
        }, ExecutorProvider.directExecutor());
        FutureUtils.read(MediaDescriptionCompat).read(new ProcessingSurfaceTasks.ReleaseTask(this), ExecutorProvider.directExecutor());
    }

    public static void release(ProcessingSurface processingSurface) {
        synchronized (processingSurface.lock) {
            // The released flag makes any later call a no-op, so each of the three resources is
            // closed once.
            if (!processingSurface.released) {
                processingSurface.imageReader.read();
                processingSurface.surface.release();
                processingSurface.sourceSurface.RemoteActionCompatParcelizer();
                processingSurface.released = true;
            }
        }
    }
}
