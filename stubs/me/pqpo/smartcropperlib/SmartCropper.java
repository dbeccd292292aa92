// Stand-in for the SmartCropper library (me.pqpo.smartcropperlib), which the registry does not serve.
// The crop is a real perspective warp done with OpenCV; the edge scan is a plain OpenCV edge search.
package me.pqpo.smartcropperlib;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import java.util.ArrayList;
import java.util.List;
import org.opencv.android.Utils;
import org.opencv.core.Mat;
import org.opencv.core.MatOfPoint;
import org.opencv.core.MatOfPoint2f;
import org.opencv.core.Size;
import org.opencv.imgproc.Imgproc;

public class SmartCropper {
    static {
        nu.pattern.OpenCV.loadLocally();
    }

    /** The library builds its learned edge detector here; the stand-in's scan needs none. */
    public static void buildImageDetector(Context context) {
    }

    /**
     * Corners of the largest four-sided outline among the image's edges, in pixels, clockwise from
     * top-left; the image's own corners when there is none.
     */
    public static Point[] scan(Bitmap bitmap) {
        Mat rgba = new Mat();
        Utils.bitmapToMat(bitmap, rgba);
        Mat edges = new Mat();
        Imgproc.cvtColor(rgba, edges, Imgproc.COLOR_RGBA2GRAY);
        Imgproc.GaussianBlur(edges, edges, new Size(5, 5), 0);
        Imgproc.Canny(edges, edges, 50, 150);
        List<MatOfPoint> contours = new ArrayList<>();
        Imgproc.findContours(edges, contours, new Mat(), Imgproc.RETR_LIST, Imgproc.CHAIN_APPROX_SIMPLE);
        org.opencv.core.Point[] best = null;
        double bestArea = 0;
        for (MatOfPoint contour : contours) {
            MatOfPoint2f curve = new MatOfPoint2f(contour.toArray());
            MatOfPoint2f approx = new MatOfPoint2f();
            Imgproc.approxPolyDP(curve, approx, Imgproc.arcLength(curve, true) * 0.02, true);
            double area = Math.abs(Imgproc.contourArea(approx));
            if (approx.total() == 4 && area > bestArea && Imgproc.isContourConvex(new MatOfPoint(approx.toArray()))) {
                best = approx.toArray();
                bestArea = area;
            }
        }
        int w = bitmap.getWidth() - 1;
        int h = bitmap.getHeight() - 1;
        if (best == null) {
            return new Point[] {new Point(0, 0), new Point(w, 0), new Point(w, h), new Point(0, h)};
        }
        // top-left has the least x+y, bottom-right the most; top-right the least y-x, bottom-left the most
        Point[] corners = new Point[4];
        for (org.opencv.core.Point p : best) {
            Point q = new Point((int) p.x, (int) p.y);
            if (corners[0] == null || q.x + q.y < corners[0].x + corners[0].y) corners[0] = q;
            if (corners[2] == null || q.x + q.y > corners[2].x + corners[2].y) corners[2] = q;
            if (corners[1] == null || q.y - q.x < corners[1].y - corners[1].x) corners[1] = q;
            if (corners[3] == null || q.y - q.x > corners[3].y - corners[3].x) corners[3] = q;
        }
        return corners;
    }

    /**
     * The area inside the four pixel corners (top-left, top-right, bottom-right, bottom-left), warped
     * to a rectangle as wide and high as the longer of its opposite sides.
     */
    public static Bitmap crop(Bitmap bitmap, Point[] points) {
        Point lt = points[0], rt = points[1], rb = points[2], lb = points[3];
        int width = (int) Math.round(Math.max(Math.hypot(rt.x - lt.x, rt.y - lt.y), Math.hypot(rb.x - lb.x, rb.y - lb.y)));
        int height = (int) Math.round(Math.max(Math.hypot(lb.x - lt.x, lb.y - lt.y), Math.hypot(rb.x - rt.x, rb.y - rt.y)));
        width = Math.max(width, 1);
        height = Math.max(height, 1);
        MatOfPoint2f from = new MatOfPoint2f(new org.opencv.core.Point(lt.x, lt.y), new org.opencv.core.Point(rt.x, rt.y),
                new org.opencv.core.Point(rb.x, rb.y), new org.opencv.core.Point(lb.x, lb.y));
        MatOfPoint2f to = new MatOfPoint2f(new org.opencv.core.Point(0, 0), new org.opencv.core.Point(width - 1, 0),
                new org.opencv.core.Point(width - 1, height - 1), new org.opencv.core.Point(0, height - 1));
        Mat src = new Mat();
        Utils.bitmapToMat(bitmap, src);
        Mat dst = new Mat();
        Imgproc.warpPerspective(src, dst, Imgproc.getPerspectiveTransform(from, to), new Size(width, height));
        Bitmap out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Utils.matToBitmap(dst, out);
        src.release();
        dst.release();
        return out;
    }
}
