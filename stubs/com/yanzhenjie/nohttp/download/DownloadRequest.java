// Stand-in for NoHttp's DownloadRequest: downloads one URL into fileFolder/fileName over
// HttpURLConnection. The file is written under a ".download" name and renamed when complete, so a
// cancelled or failed download leaves no file at the target path, and an existing file is replaced
// only by a complete one. Every download starts from byte 0: no caller asks for a range.
package com.yanzhenjie.nohttp.download;

import android.os.Handler;
import android.os.Looper;

import com.yanzhenjie.nohttp.Headers;
import com.yanzhenjie.nohttp.RequestMethod;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadRequest {
    private final String url;
    private final RequestMethod method;
    private final String fileFolder;
    private final String fileName;
    private volatile boolean canceled;
    private volatile HttpURLConnection connection;

    /**
     * isRange and isDeleteOld are dropped, so neither changes a download here, unlike NoHttp,
     * where they ask for a resumed byte range and for an old file at the target to be deleted
     * first.
     */
    public DownloadRequest(String url, RequestMethod method, String fileFolder, String fileName,
                           boolean isRange, boolean isDeleteOld) {
        this.url = url;
        this.method = method;
        this.fileFolder = fileFolder;
        this.fileName = fileName;
    }

    /** Stops the download; its listener gets onCancel and the partial file is removed. */
    public void cancel() {
        canceled = true;
        HttpURLConnection open = connection;
        if (open != null) open.disconnect();
    }

    void download(int what, DownloadListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        File target = new File(fileFolder, fileName);
        File partial = new File(fileFolder, fileName + ".download");
        try {
            if (canceled) throw new IOException("canceled");
            HttpURLConnection http = (HttpURLConnection) new URL(url).openConnection();
            connection = http;
            http.setRequestMethod(method.name());
            http.setInstanceFollowRedirects(true);
            int code = http.getResponseCode();
            if (code >= 400) throw new IOException("HTTP " + code + " for " + url);
            long allCount = http.getContentLengthLong();
            Headers headers = new Headers(http.getHeaderFields());
            main.post(() -> listener.onStart(what, false, 0, headers, allCount));
            File folder = new File(fileFolder);
            if (!folder.isDirectory() && !folder.mkdirs()) throw new IOException("cannot create " + folder);
            long begin = System.nanoTime();
            long count = 0;
            int lastProgress = -1;
            try (InputStream in = http.getInputStream(); OutputStream out = new FileOutputStream(partial)) {
                byte[] buffer = new byte[8192];
                for (int read; (read = in.read(buffer)) != -1; ) {
                    if (canceled) throw new IOException("canceled");
                    out.write(buffer, 0, read);
                    count += read;
                    int progress = allCount > 0 ? (int) (count * 100 / allCount) : 0;
                    if (progress != lastProgress) {
                        lastProgress = progress;
                        long fileCount = count;
                        long speed = count * 1000 / Math.max(1, (System.nanoTime() - begin) / 1_000_000);
                        main.post(() -> listener.onProgress(what, progress, fileCount, speed));
                    }
                }
            } finally {
                http.disconnect();
            }
            if (canceled) throw new IOException("canceled");
            if (!partial.renameTo(target)) throw new IOException("cannot write " + target);
            main.post(() -> listener.onFinish(what, target.getAbsolutePath()));
        } catch (Exception e) {
            partial.delete();
            if (canceled) main.post(() -> listener.onCancel(what));
            else main.post(() -> listener.onDownloadError(what, e));
        }
    }
}
