// Stand-in for GPUImage's luminance threshold filter, on the CPU: pixels whose luminance reaches the
// threshold (0..1) turn white, the others black.
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageLuminanceThresholdFilter extends GPUImageFilter {
    private final float threshold;

    public GPUImageLuminanceThresholdFilter(float threshold) {
        this.threshold = threshold;
    }

    @Override
    protected void filterColor(float[] rgb) {
        float value = luminance(rgb) >= threshold ? 1f : 0f;
        rgb[0] = value;
        rgb[1] = value;
        rgb[2] = value;
    }
}
