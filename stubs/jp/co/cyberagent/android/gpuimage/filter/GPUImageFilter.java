// Stand-in for GPUImage's base filter (jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter), computed on
// the CPU: colours are 0..1 floats, as in the library's shaders.
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageFilter {
    /** Luminance weights of red, green and blue (Rec. 709). */
    static final float[] LUMINANCE = {0.2125f, 0.7154f, 0.0721f};

    /** Filters ARGB pixels of a width x height image in place; alpha is kept. */
    public void apply(int[] pixels, int width, int height) {
        float[] rgb = new float[3];
        for (int i = 0; i < pixels.length; i++) {
            rgb[0] = (pixels[i] >> 16 & 0xff) / 255f;
            rgb[1] = (pixels[i] >> 8 & 0xff) / 255f;
            rgb[2] = (pixels[i] & 0xff) / 255f;
            filterColor(rgb);
            pixels[i] = pixels[i] & 0xff000000 | toByte(rgb[0]) << 16 | toByte(rgb[1]) << 8 | toByte(rgb[2]);
        }
    }

    /** Changes one colour; the plain filter leaves it as it is. */
    protected void filterColor(float[] rgb) {
    }

    static float luminance(float[] rgb) {
        return rgb[0] * LUMINANCE[0] + rgb[1] * LUMINANCE[1] + rgb[2] * LUMINANCE[2];
    }

    static int toByte(float value) {
        return Math.round(Math.max(0f, Math.min(1f, value)) * 255f);
    }
}
