/*
 * Submits AI image, OCR, image-redraw and image-to-document tasks to a server, then polls each
 * task's status every three seconds and publishes progress and the outcome through LiveData. Each
 * submit method builds RequestParams, sends them through submitTask and, when a task id comes
 * back, starts a lifecycle-bound loop that calls startSuspendRequest while running is true. The
 * poll handler ends the loop on a finished or failed status and posts a result. For redraw tasks
 * that result is the local path of the downloaded image; otherwise it is the first result URL.
 * cancelTask and the cancelled flag share state with every submit, so a cancel issued before a
 * submit makes that submit return without sending anything.
 */
package com.brareto.scanking.aitask

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.brareto.architecture.network.RequestParams
import com.brareto.scanking.aitask.api.aITaskApi
import com.brareto.scanking.aitask.bean.AITaskResultBean
import com.brareto.scanking.common.provider.aitask.AIDocFunctionType
import com.brareto.scanking.common.provider.aitask.AITaskProvider
import com.brareto.scanking.common.provider.aitask.BmpSizeBean
import com.brareto.scanking.common.storage.StoragePaths
import com.brareto.scanking.common.utils.download.DownloadManager
import com.brareto.utils_standard.util.FileUtils
import java.io.File
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

class AITaskProviderImpl :AITaskProvider{
    /**
     * Gate for the polling loops: set by a submit, cleared when the task finishes, fails, a poll
     * errors or cancelTask runs; cancelTask also reads it to tell whether a task is already being
     * polled.
     */
    var running = false
    /** Set by a cancel that comes before the submit (while the pages are cropped or uploaded); the next submit, or a failed upload, clears it. A cancel while the result downloads is spent at the download's end. */
    var cancelled = false
    /**
     * Latest polling loop, kept so cancelTask can stop it; each submit replaces it.
     */
    private var job: Job? = null
    /**
     * Only compressImage sets this, which makes a finished task download its first result image
     * instead of posting the remote URL.
     */
    var needDownload = false
    /**
     * Receives "fail" on a submit, poll or download error and on a task status of -1; exposed as
     * statusLiveData.
     */
    private val status = MutableLiveData<String>()
    /**
     * Updated on every poll that returns data, together with handleMessage and waitTime, so
     * observers see progress before the task ends.
     */
    val taskResult = MutableLiveData<AITaskResultBean>()
    val waitTime = MutableLiveData<Int>()
    val handleMessage = MutableLiveData<String>()
    /**
     * Receives a remote image URL, or a local file path when needDownload was set; exposed as
     * resultLiveData.
     */
    private val resultUrl = MutableLiveData<String>()
    override val resultLiveData: MutableLiveData<String>
        get() = resultUrl
    override val statusLiveData: MutableLiveData<String>
        get() = status

    override fun init(context: Context) {
        super.init(context)
    }

    override fun submitImageTask(
        owner: LifecycleOwner,
        params: String?,
        modelType: String?,
        imageUrl: String
    ) {
        aITaskApi(onError = { status.value = "fail" }, onFinally = { }) {
            // A cancel made before this submit is consumed here: the flag is cleared and nothing
            // is sent, so later submits run normally.
            if (cancelled) { cancelled = false; return@aITaskApi }
            running = true
            needDownload = false
            val requestParams = RequestParams()
            // A null or empty modelType falls back to AI_STEEL_PIPE; params is added only when
            // non-empty.
            if(modelType.isNullOrEmpty()){
                requestParams.put("modelType","AI_STEEL_PIPE")
            } else {
                requestParams.put("modelType",modelType)
            }
            requestParams.put("originUrl",imageUrl)
            if(!params.isNullOrEmpty()) {
                requestParams.put("params",params)
            }
            // When the response carries no task id, no polling starts and nothing is posted to
            // status.
            val taskId = submitTask(requestParams).data?.taskId
            if(taskId != null){
                // 每 3 秒轮询一次任务状态，直到任务结束
                job = owner.lifecycleScope.launchWhenCreated {
                    while (running) {
                        // running is checked only after the three-second delay, so the loop ends
                        // at most one delay after the task settles or is cancelled.
                        startSuspendRequest(taskId)
                        delay(3000)
                    }
                }
            }
        }
    }

    override fun queryTask(owner: LifecycleOwner, params: String?, imageUrl: String) {
        aITaskApi(onError = { status.value = "fail" }, onFinally = { }) {
            if (cancelled) { cancelled = false; return@aITaskApi }
            running = true
            needDownload = false
            val requestParams = RequestParams()
            // Same flow as submitImageTask, but with a fixed OCR model type.
            requestParams.put("modelType","OCR_RECOGNIZE_GENERAL")
            requestParams.put("originUrl",imageUrl)
            if(!params.isNullOrEmpty()) {
                requestParams.put("params",params)
            }
            val taskId = submitTask(requestParams).data?.taskId
            if(taskId != null){
                // launchWhenCreated ties the loop to owner's lifecycle, so destroying owner stops
                // polling even without cancelTask.
                job = owner.lifecycleScope.launchWhenCreated {
                    while (running) {
                        startSuspendRequest(taskId)
                        delay(3000)
                    }
                }
            }
        }
    }

    override fun cancelTask() {
        // With nothing polling yet, for example while pages are still uploading, the cancel is
        // stored for the next submit (running false gives cancelled true). While a task is
        // polling, the loop is stopped instead and the flag stays false.
        cancelled = !running
        running = false
        job?.cancel()
    }

    override fun compressImage(owner: LifecycleOwner,params: String?, imageUrl: String, size: BmpSizeBean) {
        aITaskApi(onError = { status.value = "fail" }, onFinally = { }) {
            if (cancelled) { cancelled = false; return@aITaskApi }
            running = true
            // Only this task type downloads its result image before reporting it.
            needDownload = true
            val requestParams = RequestParams()
            requestParams.put("modelType","ZIJIE_REPAIR_AI_DRAW")
            requestParams.put("referUrl",imageUrl)
            requestParams.put("size",size)
            if(!params.isNullOrEmpty()) {
                requestParams.put("params",params)
            }
            val taskId = submitTask(requestParams).data?.taskId
            if(taskId != null){
                job = owner.lifecycleScope.launchWhenCreated {
                    while (running) {
                        startSuspendRequest(taskId)
                        delay(3000)
                    }
                }
            }
        }
    }

    /**
     * Fetches the task record once and decides whether polling continues. Status 1 ends it with a
     * result and -1 ends it with "fail"; any other status leaves running true so the next pass
     * asks again.
     */
    private fun  startSuspendRequest(taskId : String) {
        try {
            // A request error stops the loop as well as reporting failure, so a broken task is not
            // polled forever.
            aITaskApi( onError = { running = false; status.value = "fail" }) {
                val taskData = getTaskInfo(taskId).data
                if(taskData != null) {
                    taskResult.value = taskData
                    handleMessage.value = taskData.taskHandleMessage
                    waitTime.value = taskData.waitTime
                    // Replaces the value with its complement against 100 after taskResult was set
                    // to this same object, e.g. 30 becomes 70.
                    taskData.referSimilarity = 100 - taskData.referSimilarity
                    when(taskData.taskHandleStatus) {
                        1 ->{
                            running = false
                            if(needDownload) {
                                // Only the first URL is used; running is already cleared, so the
                                // loop ends while the download proceeds.
                                downloadFinalImage(taskData.successImgUrl[0])
                            }else{
                                resultUrl.value = taskData.successImgUrl[0]
                            }
                        }
                        -1 -> {
                            running = false
                            status.value = "fail"
                        }
                    }
                }
            }
        }catch (e : Exception) {
            // An exception escaping aITaskApi stops the loop without posting any status.
            e.printStackTrace()
            running = false
        }
    }

    /**
     * Saves the result image into the app's image directory under the URL's file name.
     */
    private fun downloadFinalImage(fileUrl : String) {
        val fileName = FileUtils.getFileName(fileUrl)
        val fileNameExtension = FileUtils.getFileExtension(fileName)
        val localPath = StoragePaths.getImageDir().absolutePath;
        val savePath :String
        // A file name with no extension gets ".png", e.g. abc becomes abc.png; otherwise the name
        // is kept as is.
        if(fileNameExtension.isNullOrEmpty()) {
            savePath= localPath+File.separator+fileName+".png"
        } else {
            savePath = localPath+File.separator+fileName
        }
        val downloadInfo = DownloadManager.DownloadTask().withUrl(fileUrl).withFilePath(savePath)
        val downloadList = mutableListOf<DownloadManager.DownloadTask>()
        downloadList.add(downloadInfo)
        // downloadAll receives a one-item list; its listener callbacks are the last step of the
        // task flow.
        DownloadManager().downloadAll(downloadList,object :DownloadManager.DownloadListener(){
            override fun onComplete() {
                // Both outcomes clear cancelled, spending a cancel made during the download; the
                // saved path is still posted.
                cancelled = false
                resultLiveData.value = savePath
            }

            override fun onError() {
                cancelled = false
                statusLiveData.value = "fail"
                super.onError()
            }
        })
    }

    override fun submitDocTask(
        owner: LifecycleOwner,
        params: String?,
        imageUrlList: ArrayList<String>,
        type: AIDocFunctionType,
        imageNameExtension: String
    ) {
        aITaskApi(onError = { status.value = "fail" }, onFinally = { }) {
            if (cancelled) { cancelled = false; return@aITaskApi }
            running = true
            needDownload = false
            val requestParams = RequestParams()
            requestParams.put("modelType","IMAGE_TO_DOC")
            requestParams.put("type",type.typeStr)
            // The image URLs go as a copied list under "doc", with the function type's typeStr and
            // the image extension.
            requestParams.put("doc",imageUrlList.toList())
            requestParams.put("imageExtension",imageNameExtension)
            if(!params.isNullOrEmpty()) {
                requestParams.put("params",params)
            }
            val taskId = submitTask(requestParams).data?.taskId
            if(taskId != null){
                job = owner.lifecycleScope.launchWhenCreated {
                    while (running) {
                        startSuspendRequest(taskId)
                        delay(3000)
                    }
                }
            }
        }
    }

    /**
     * 依次上传图片，回调上传后的地址列表；全部失败时回调 null。
     */
    override fun processFiles(imagePaths: ArrayList<String>, onResult: (ArrayList<String>?) -> Unit) {
        // No submit follows a failed upload, so a cancel made during it is spent there.
        aITaskApi(
            onError = { cancelled = false; status.value = "fail" },
            onFinally = { }
        ) {
                    val fileList = ArrayList<String>()
                    // Uploads follow list order, so fileList keeps the order of imagePaths with
                    // failed uploads left out.
                    for (filePath in imagePaths) {
                        // 调用上传函数，并获取返回结果
                        val uploadedUrl = UploadMediaUtil.uploadPic(this, filePath)

                        // 根据返回的结果进行相应处理
                        if (uploadedUrl != null) {
                            fileList.add(uploadedUrl)
                        }
                    }
                    // 最后根据结果调用回调函数
                    if (fileList.isEmpty()) {
                        // An empty imagePaths also ends here; clearing cancelled spends a cancel
                        // made during the uploads, as the error path does.
                        cancelled = false
                        onResult(null)
                    } else {
                        onResult(fileList)
                    }
        }
    }
}
