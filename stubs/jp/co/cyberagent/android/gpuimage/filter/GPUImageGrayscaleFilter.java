// Stand-in for GPUImage's grayscale filter, on the CPU: each pixel becomes the grey of its luminance.
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageGrayscaleFilter extends GPUImageFilter {
    @Override
    protected void filterColor(float[] rgb) {
        float grey = luminance(rgb);
        rgb[0] = grey;
        rgb[1] = grey;
        rgb[2] = grey;
    }
}
