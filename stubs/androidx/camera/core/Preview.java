// Stand-in for CameraX (androidx.camera), which no registry here serves: the camera is a device, so this is a
// plain stand-in with the members the app calls. The preview use case shows the frame on a surface provider,
// whose size is the frame size.
package androidx.camera.core;

public final class Preview extends UseCase {
    /** Where the preview is shown: its size is the size of the camera's frame. */
    public interface SurfaceProvider {
        int getFrameWidth();

        int getFrameHeight();
    }

    private SurfaceProvider surfaceProvider;

    Preview() {
    }

    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
        this.surfaceProvider = surfaceProvider;
    }

    public SurfaceProvider getSurfaceProvider() {
        return surfaceProvider;
    }

    public static final class Builder {
        public Preview build() {
            return new Preview();
        }
    }
}
