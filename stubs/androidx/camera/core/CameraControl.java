// Stand-in for CameraX (androidx.camera), which no registry here serves: the camera is a device, so this is a
// plain stand-in with the members the app calls. The device has a fixed-focus lens that is sharp on any point
// inside the frame: focusing there succeeds, outside it fails.
package androidx.camera.core;

import androidx.concurrent.futures.ResolvableFuture;
import com.google.common.util.concurrent.ListenableFuture;

public class CameraControl {
    public ListenableFuture<FocusMeteringResult> startFocusAndMetering(FocusMeteringAction action) {
        MeteringPoint point = action.getMeteringPoint();
        boolean inFrame = point.getX() >= 0f && point.getX() <= 1f && point.getY() >= 0f && point.getY() <= 1f;
        ResolvableFuture<FocusMeteringResult> future = ResolvableFuture.create();
        future.set(new FocusMeteringResult(inFrame));
        return future;
    }
}
