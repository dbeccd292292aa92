// Stand-in for GPUImage's contrast filter, on the CPU: each channel's distance from mid-grey (0.5) is
// scaled by contrast (0..4, 1 leaves the image).
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageContrastFilter extends GPUImageFilter {
    private final float contrast;

    public GPUImageContrastFilter(float contrast) {
        this.contrast = contrast;
    }

    @Override
    protected void filterColor(float[] rgb) {
        for (int c = 0; c < 3; c++) rgb[c] = (rgb[c] - 0.5f) * contrast + 0.5f;
    }
}
