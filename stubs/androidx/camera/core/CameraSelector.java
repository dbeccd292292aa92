// Stand-in for CameraX (androidx.camera), which no registry here serves: the camera is a device, so this is a
// plain stand-in with the members the app calls. The device has one camera, the back one, and this selects it.
package androidx.camera.core;

public final class CameraSelector {
    public static final CameraSelector DEFAULT_BACK_CAMERA = new CameraSelector();

    private CameraSelector() {
    }
}
