package app;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.hardware.camera2.CameraCaptureSession;

import androidx.camera.core.impl.Quirk;
import androidx.camera.core.impl.Quirks;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CaptureStartWaiterTest {

    @Test
    public void onAQuirkyCameraUsersWaitForTheFirstCaptureStart() throws Exception {
        CameraCaptureSession.CaptureCallback own = new CameraCaptureSession.CaptureCallback() { };
        CameraCaptureSession.CaptureCallback[] handedOn = new CameraCaptureSession.CaptureCallback[1];

        CaptureStartWaiter plain = new CaptureStartWaiter(new Quirks(Collections.emptyList()));
        assertTrue(plain.initFuture.isDone());
        plain.capture(null, own, (request, callback) -> { handedOn[0] = callback; return 1; });
        assertSame(own, handedOn[0]);

        CaptureStartWaiter quirky = new CaptureStartWaiter(new Quirks(Collections.<Quirk>singletonList(new WaitForCaptureStartQuirk())));
        assertFalse(quirky.initFuture.isDone());
        quirky.capture(null, own, (request, callback) -> { handedOn[0] = callback; return 1; });
        handedOn[0].onCaptureStarted(null, null, 0, 0);
        assertTrue(quirky.initFuture.isDone() && !quirky.initFuture.isCancelled());
    }
}
