// Stand-in for NoHttp's DownloadQueue: requests added to it are downloaded on its worker threads once
// it is started, in the order they were added.
package com.yanzhenjie.nohttp.download;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DownloadQueue {
    private final ExecutorService workers;
    private final List<Runnable> waiting = new ArrayList<>();
    private boolean started;

    public DownloadQueue(int threadPoolSize) {
        workers = Executors.newFixedThreadPool(threadPoolSize, runnable -> {
            Thread thread = new Thread(runnable, "NoHttp-download");
            thread.setDaemon(true);
            return thread;
        });
    }

    public synchronized void start() {
        started = true;
        for (Runnable job : waiting) workers.execute(job);
        waiting.clear();
    }

    public synchronized void add(int what, DownloadRequest request, DownloadListener listener) {
        Runnable job = () -> request.download(what, listener);
        if (started) workers.execute(job);
        else waiting.add(job);
    }
}
