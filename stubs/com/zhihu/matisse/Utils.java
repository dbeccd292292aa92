// Stand-in for the Matisse photo picker (com.zhihu.matisse), which no registry here serves: the members the app
// calls, with a picker activity that lists the images of the device's media store and returns the chosen ones.
package com.zhihu.matisse;

import android.app.Application;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class Utils {
    private Utils() {
    }

    public static final class UriUtils {
        private UriUtils() {
        }

        /** The file behind a file or content URI: its path, else a copy of its bytes in the cache; null if unreadable. */
        public static File uri2File(Uri uri) {
            if ("file".equals(uri.getScheme())) return new File(uri.getPath());
            Application app;
            try {
                app = (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            } catch (ReflectiveOperationException e) {
                return null;
            }
            try (Cursor cursor = app.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) return new File(cursor.getString(0));
            }
            File copy = new File(app.getCacheDir(), "uri_" + Math.abs(uri.toString().hashCode()));
            try (InputStream in = app.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(copy)) {
                if (in == null) return null;
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
                return copy;
            } catch (IOException e) {
                return null;
            }
        }
    }
}
