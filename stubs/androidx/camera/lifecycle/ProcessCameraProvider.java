/*
 * Stand-in for CameraX's androidx.camera.lifecycle.ProcessCameraProvider (camera-lifecycle is not
 * served): binds use cases to the camera for as long as a lifecycle lives. A camera is a device;
 * here deliverFrame() is the camera's side: whoever holds the provider (a run, a test) hands it a
 * frame, which reaches every bound FrameAnalysis.
 */
package androidx.camera.lifecycle;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCase;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;

import o.FrameAnalysis;
import o.ScanImage;

public final class ProcessCameraProvider {
    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();

    private final List<UseCase> bound = new ArrayList<>();
    private Context context;

    private ProcessCameraProvider() {
    }

    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        INSTANCE.context = context.getApplicationContext();
        return Futures.immediateFuture(INSTANCE);
    }

    /** Binds the use cases until the owner is destroyed. */
    public void bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCase... useCases) {
        // The camera opens only for an app the user allowed to use it; else nothing gets its frames.
        if (context.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        List<UseCase> added = new ArrayList<>();
        for (UseCase useCase : useCases) {
            added.add(useCase);
        }
        synchronized (bound) {
            bound.addAll(added);
        }
        owner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(LifecycleOwner source) {
                unbind(added.toArray(new UseCase[0]));
            }
        });
    }

    public void unbind(UseCase... useCases) {
        synchronized (bound) {
            for (UseCase useCase : useCases) {
                bound.remove(useCase);
            }
        }
    }

    /** The camera's side: a frame taken now, handed to each bound analysis. */
    public void deliverFrame(ScanImage frame) {
        List<UseCase> targets;
        synchronized (bound) {
            targets = new ArrayList<>(bound);
        }
        for (UseCase useCase : targets) {
            if (useCase instanceof FrameAnalysis) {
                ((FrameAnalysis) useCase).deliver(frame);
            }
        }
    }
}
