// Stand-in for CameraX (androidx.camera), which no registry here serves: the camera is a device, so this is a
// plain stand-in with the members the app calls. A use of the camera (preview, capture) bound by the provider.
package androidx.camera.core;

public abstract class UseCase {
    private boolean bound;
    private Preview framePreview;

    /** Called by the camera provider when it binds (with the preview bound beside it, if any) or unbinds this. */
    public void setBinding(boolean bound, Preview framePreview) {
        this.bound = bound;
        this.framePreview = bound ? framePreview : null;
    }

    boolean isBound() {
        return bound;
    }

    Preview getFramePreview() {
        return framePreview;
    }
}
