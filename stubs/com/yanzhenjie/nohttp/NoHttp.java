// Stand-in for NoHttp's entry class (not served by any registry here): initialisation and the
// download queue, the members the app calls.
package com.yanzhenjie.nohttp;

import android.content.Context;

import com.yanzhenjie.nohttp.download.DownloadQueue;

public class NoHttp {
    /** The stand-in's queues need no set-up. */
    public static void initialize(Context context) {
    }

    /** A queue that runs up to threadPoolSize downloads at a time once started. */
    public static DownloadQueue newDownloadQueue(int threadPoolSize) {
        return new DownloadQueue(threadPoolSize);
    }
}
