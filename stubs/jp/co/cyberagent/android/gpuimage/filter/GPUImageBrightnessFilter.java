// Stand-in for GPUImage's brightness filter, on the CPU: brightness (-1..1, 0 leaves the image) is added to
// each colour channel.
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageBrightnessFilter extends GPUImageFilter {
    private final float brightness;

    public GPUImageBrightnessFilter(float brightness) {
        this.brightness = brightness;
    }

    @Override
    protected void filterColor(float[] rgb) {
        for (int c = 0; c < 3; c++) rgb[c] += brightness;
    }
}
