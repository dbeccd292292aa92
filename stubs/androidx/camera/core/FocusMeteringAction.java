// Stand-in for CameraX (androidx.camera), which no registry here serves: the camera is a device, so this is a
// plain stand-in with the members the app calls. A request to focus on one point of the frame.
package androidx.camera.core;

import java.util.concurrent.TimeUnit;

public final class FocusMeteringAction {
    private final MeteringPoint meteringPoint;

    FocusMeteringAction(Builder builder) {
        meteringPoint = builder.meteringPoint;
    }

    public MeteringPoint getMeteringPoint() {
        return meteringPoint;
    }

    public static class Builder {
        private final MeteringPoint meteringPoint;

        public Builder(MeteringPoint point) {
            meteringPoint = point;
        }

        /** The fixed-focus lens comes to rest at once: there is no focus left to cancel. */
        public Builder setAutoCancelDuration(long duration, TimeUnit timeUnit) {
            return this;
        }

        public FocusMeteringAction build() {
            return new FocusMeteringAction(this);
        }
    }
}
