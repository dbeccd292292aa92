// Stand-in for CameraX (androidx.camera), which no registry here serves: the camera is a device, so this is a
// plain stand-in with the members the app calls. A camera bound to a lifecycle, with its control.
package androidx.camera.core;

public interface Camera {
    CameraControl getCameraControl();
}
