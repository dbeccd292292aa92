/*
 * Downloads a list of files one after another through a single NoHttp download queue that all
 * instances share and that is created and started on first use. downloadWithDialog and downloadAll
 * copy the task list and start a recursive chain. Each step takes the last remaining task and
 * skips it if its file already exists; otherwise it queues the task and continues from its
 * completion callback. Once the list is empty, the chain reports onComplete to the caller. The
 * dialog variant shows an overall percentage whose cancel button cancels the current request,
 * while the other forwards per-file progress to the listener. tasks, completedCount, totalCount
 * and currentRequest are per-instance and are reset by each new batch.
 */
package com.brareto.scanking.common.utils.download;

import android.app.Activity;
import android.text.TextUtils;

import com.brareto.scanking.common.R;
import com.brareto.utils_standard.util.FileUtils;
import com.brareto.utils_standard.util.LogUtils;
import com.brareto.utils_standard.util.ToastUtils;
import com.brareto.architecture.base.AppContextHolder;
import com.yanzhenjie.nohttp.Headers;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.download.DownloadQueue;
import com.yanzhenjie.nohttp.download.DownloadRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 网络文件下载帮助类
 */

public class DownloadManager {

    /**
     * Remaining tasks, taken from the end, so files are processed in reverse list order.
     */
    private List<DownloadTask> tasks;

    /**
     * Files finished or skipped in the current batch; it feeds the overall percentage and the
     * check that closes the dialog.
     */
    private int completedCount = 0;

    /**
     * Size of the batch; it is only overwritten with a non-empty list's size, so the percentage
     * division never divides by zero.
     */
    private int totalCount = 1;

    /**
     * Null when the no-arg constructor is used; downloadWithDialog dereferences it without a
     * check, so that method needs the Activity constructor.
     */
    private DownLoadDialog dialog;

    private DownloadQueue downloader;

    /**
     * The request most recently handed to the queue; the dialog's cancel button cancels it.
     */
    private DownloadRequest currentRequest;

    public DownloadManager(Activity context) {
        dialog = new DownLoadDialog(context, () -> cancelCurrent());
        downloader = sharedQueue();
    }

    public DownloadManager() {
        downloader = sharedQueue();
    }

    private static DownloadQueue sharedDownloader;

    /**
     * Synchronized lazy init: the first caller creates the queue with 5 worker threads and starts
     * it, and later callers reuse it.
     */
    private static synchronized DownloadQueue sharedQueue() {
        if (sharedDownloader == null) {
            sharedDownloader = NoHttp.newDownloadQueue(5);
            sharedDownloader.start();
        }
        return sharedDownloader;
    }

    private void downloadSerial(final DownloadListener listener) {
        if (tasks != null && tasks.size() > 0) {
            // Taking the last element means a list [a, b, c] is handled as c, then b, then a.
            DownloadTask task = tasks.get(tasks.size() - 1);
            tasks.remove(task);
            // An existing file counts as done without any network access, and the chain moves
            // straight to the next task; a null or empty filePath is never treated as existing.
            if (!TextUtils.isEmpty(task.filePath) && FileUtils.exists(task.filePath)) {
                completedCount++;
                downloadSerial(listener);
            } else {
                // Only onComplete continues the recursion; onError and onCancel end the chain and
                // leave the remaining tasks unprocessed.
                downloadTask(task, new DownloadListener() {
                    @Override
                    public void onError() {
                        if (listener != null)
                            listener.onError();
                    }

                    // A cancelled download ends the chain and is forwarded to listener.
                    @Override
                    public void onCancel() {
                        if (listener != null)
                            listener.onCancel();
                    }

                    @Override
                    public void onComplete() {
                        downloadSerial(listener);
                    }
                });
            }
        } else {
            // Batch done: the caller's onComplete runs first, then the dialog closes; with a null
            // listener the dialog is left as it is.
            if (listener != null) {
                listener.onComplete();
                if (dialog != null && dialog.isShowing()) {
                    dialog.cancel();
                }
            }
        }
    }

    /**
     * Same chain as downloadSerial but through downloadTaskWithProgress, so no dialog is involved.
     * A cancel is not forwarded, because the inner listener keeps DownloadListener's empty
     * onCancel.
     */
    private void downloadSerialWithProgress(final DownloadListener listener) {
        if (tasks != null && tasks.size() > 0) {
            DownloadTask task = tasks.get(tasks.size() - 1);
            tasks.remove(task);
            if (!TextUtils.isEmpty(task.filePath) && FileUtils.exists(task.filePath)) {
                completedCount++;
                downloadSerialWithProgress(listener);
            } else {
                downloadTaskWithProgress(task, new DownloadListener() {
                    @Override
                    public void onError() {
                        if (listener != null) {
                            listener.onError();
                        }
                    }

                    @Override
                    public void onProgress(int progress) {
                        if (listener != null) {
                            listener.onProgress(progress);
                        }
                    }

                    @Override
                    public void onComplete() {
                        downloadSerialWithProgress(listener);
                    }
                });
            }
        } else {
            if (listener != null) {
                listener.onComplete();
                if (dialog != null && dialog.isShowing()) {
                    dialog.cancel();
                }
            }
        }
    }

    private void downloadTask(DownloadTask task, final DownloadListener listener) {
        // The target path is split into its directory and file name for the NoHttp request.
        currentRequest = new DownloadRequest(task.url, RequestMethod.GET, FileUtils.getParentDir(task.getFilePath()), FileUtils.getFileName(task.getFilePath()), false, false);
        if (dialog != null) {
            // Shown before each file; calling show on a dialog that is already visible changes
            // nothing.
            dialog.show();
            if (!TextUtils.isEmpty(task.description))
                dialog.setDescription(task.description);
        }
        // Both constructors assign downloader, so this branch only logs; it returns without
        // notifying the listener.
        if (downloader == null) {
            LogUtils.print("下载出错：" + task.url + task.getFilePath());
            return;
        }
        // Every request uses what = 1, and the callbacks ignore it.
        downloader.add(1, currentRequest, new com.yanzhenjie.nohttp.download.DownloadListener() {
            @Override
            public void onFinish(int what, String filePath) {
                completedCount++;
                // After the last file of the batch, the dialog closes here, before the chain
                // reaches its empty-list case.
                if (completedCount >= totalCount) {//下载完成，删除弹窗
                    if (dialog != null && dialog.isShowing()) {
                        dialog.cancel();
                    }
                }
                if (listener != null) {
                    listener.onComplete();
                }
            }

            @Override
            public void onDownloadError(int what, Exception exception) {
                // Error and cancel close the dialog at once, before the listener hears of it,
                // whereas onFinish closes it only after the last file.
                if (dialog != null && dialog.isShowing()) {
                    dialog.cancel();
                }
                if (listener != null) {
                    listener.onError();
                }
                exception.printStackTrace();
            }

            @Override
            public void onCancel(int what) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.cancel();
                }
                if (listener != null) {
                    listener.onCancel();
                }
            }

            @Override
            public void onProgress(int what, int progress, long fileCount, long speed) {
                if (dialog != null) {
                    // Each finished file adds 100, the current file's percent is added, and the
                    // sum is averaged over the batch: with 3 files, 1 done and the current one at
                    // 50, (100 + 50) / 3 = 50.
                    int currentProgress = (completedCount * 100 + progress) / totalCount;
                    dialog.updateProgress(currentProgress);
                }
            }

            @Override
            public void onStart(int what, boolean isResume, long rangeSize, Headers responseHeaders, long allCount) {
            }
        });
    }

    private void downloadTaskWithProgress(DownloadTask task, final DownloadListener listener) {
        currentRequest = new DownloadRequest(task.url, RequestMethod.GET, FileUtils.getParentDir(task.getFilePath()), FileUtils.getFileName(task.getFilePath()), false, false);
        if (downloader == null) {
            LogUtils.print("下载出错：" + task.url + task.getFilePath());
            return;
        }
        downloader.add(1, currentRequest, new com.yanzhenjie.nohttp.download.DownloadListener() {
            @Override
            public void onFinish(int what, String filePath) {
                completedCount++;
                if (listener != null) {
                    listener.onComplete();
                }
            }

            @Override
            public void onDownloadError(int what, Exception exception) {
                if (listener != null) {
                    listener.onError();
                }
            }

            @Override
            public void onCancel(int what) {
                if (listener != null) {
                    listener.onCancel();
                }
            }

            @Override
            public void onProgress(int what, int progress, long fileCount, long speed) {
                // This is the current file's own percent, not a total for the batch.
                if (listener != null) {
                    listener.onProgress(progress);
                }
            }

            @Override
            public void onStart(int what, boolean isResume, long rangeSize, Headers responseHeaders, long allCount) {
            }
        });
    }

    /**
     * Downloads run one at a time, so the latest request is the only one that can still be
     * running.
     */
    private void cancelCurrent() {
        if (currentRequest != null) {
            currentRequest.cancel();
        }
    }

    /**
     * 文件串行下载, 有对话框，显示进度和状态
     *
     * @param tasks    下载任务
     * @param listener 下载监听器
     */
    public void downloadWithDialog(List<DownloadTask> tasks, final DownloadListener listener) {
        // Null or empty input returns without calling the listener or showing the dialog.
        if (tasks == null || tasks.size() == 0) {
            return;
        }
        completedCount = 0;
        totalCount = tasks.size();
        dialog.setMaxProgress(100);
        // A copy is made so that removing tasks as they are handled never changes the caller's
        // list.
        this.tasks = new ArrayList<>();
        this.tasks.addAll(tasks);
        downloadSerial(listener);
    }

    /**
     * 不带弹框显示的下载任务
     *
     * @param tasks    下载任务
     * @param listener 下载监听器， 返回下载进度
     */
    public void downloadAll(List<DownloadTask> tasks, final DownloadListener listener) {
        if (tasks == null || tasks.size() == 0) {
            return;
        }
        completedCount = 0;
        totalCount = tasks.size();
        this.tasks = new ArrayList<>();
        this.tasks.addAll(tasks);
        downloadSerialWithProgress(listener);
    }

    /**
     * Holder for one download; a description, if set, is shown in the dialog while that file
     * downloads.
     */
    public static class DownloadTask {

        public String url;

        public String description;

        public String filePath;

        public String getFilePath() {
            return filePath;
        }

        public DownloadTask withUrl(String url) {
            this.url = url;
            return this;
        }

        public DownloadTask withFilePath(String filePath) {
            this.filePath = filePath;
            return this;
        }

    }

    /**
     * Only onComplete is required; onError shows a toast with the localized download-failed
     * message by default, and onCancel and onProgress do nothing unless overridden.
     */
    public abstract static class DownloadListener {
        public abstract void onComplete();

        public void onError() {
            ToastUtils.show(AppContextHolder.getApplication().getString(R.string.common_error_download));
        }

        public void onCancel() {
        }

        public void onProgress(int progress) {
        }
    }
}
