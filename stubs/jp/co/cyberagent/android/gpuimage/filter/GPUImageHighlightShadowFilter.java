// Stand-in for GPUImage's highlight/shadow filter, on the CPU. shadows (0 leaves them, up to 1) lightens
// the dark tones; highlights (1 leaves them, down to 0) darkens the light ones. The colour is scaled to the
// new luminance, so hues stay.
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageHighlightShadowFilter extends GPUImageFilter {
    private final float shadows;
    private final float highlights;

    public GPUImageHighlightShadowFilter(float shadows, float highlights) {
        this.shadows = shadows;
        this.highlights = highlights;
    }

    @Override
    protected void filterColor(float[] rgb) {
        float lum = luminance(rgb);
        if (lum <= 0f) return;
        // each term peaks in its own third of the tones (1/3 for shadows, 2/3 for highlights) and is 0 at black and white
        float lifted = lum + shadows * lum * (1f - lum) * (1f - lum);
        float result = lifted - (1f - highlights) * lifted * lifted * (1f - lifted);
        for (int c = 0; c < 3; c++) rgb[c] *= result / lum;
    }
}
