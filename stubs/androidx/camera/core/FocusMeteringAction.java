// Stand-in for CameraX (androidx.camera), which no registry here serves: the camera is a device, so this is a
// plain stand-in with the members the app calls. A request to focus on one point of the frame.
package androidx.camera.core;

import java.util.concurrent.TimeUnit;

public final class FocusMeteringAction {
    private final MeteringPoint meteringPoint;
    private final long autoCancelDurationMillis;

    FocusMeteringAction(Builder builder) {
        meteringPoint = builder.meteringPoint;
        autoCancelDurationMillis = builder.autoCancelDurationMillis;
    }

    public MeteringPoint getMeteringPoint() {
        return meteringPoint;
    }

    public long getAutoCancelDurationInMillis() {
        return autoCancelDurationMillis;
    }

    public static class Builder {
        private final MeteringPoint meteringPoint;
        private long autoCancelDurationMillis = 5000;

        public Builder(MeteringPoint point) {
            meteringPoint = point;
        }

        public Builder setAutoCancelDuration(long duration, TimeUnit timeUnit) {
            autoCancelDurationMillis = timeUnit.toMillis(duration);
            return this;
        }

        public FocusMeteringAction build() {
            return new FocusMeteringAction(this);
        }
    }
}
