// Stand-in for GPUImage's sharpen filter, on the CPU: a 3x3 unsharp kernel, the centre weighted 1 + 4 *
// sharpness and its four neighbours -sharpness (sharpness -4..4, 0 leaves the image).
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageSharpenFilter extends GPUImageFilter {
    private final float sharpness;

    public GPUImageSharpenFilter(float sharpness) {
        this.sharpness = sharpness;
    }

    @Override
    public void apply(int[] pixels, int width, int height) {
        int[] source = pixels.clone();
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // neighbours past the edge repeat the edge pixel
                int left = source[y * width + Math.max(x - 1, 0)];
                int right = source[y * width + Math.min(x + 1, width - 1)];
                int up = source[Math.max(y - 1, 0) * width + x];
                int down = source[Math.min(y + 1, height - 1) * width + x];
                int centre = source[y * width + x];
                int result = centre & 0xff000000;
                for (int shift = 16; shift >= 0; shift -= 8) {
                    float value = (centre >> shift & 0xff) * (1f + 4f * sharpness) - sharpness
                            * ((left >> shift & 0xff) + (right >> shift & 0xff) + (up >> shift & 0xff) + (down >> shift & 0xff));
                    result |= toByte(value / 255f) << shift;
                }
                pixels[y * width + x] = result;
            }
        }
    }
}
