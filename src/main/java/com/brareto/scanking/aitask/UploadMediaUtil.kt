/*
 * Uploads a local file to TOS object storage and returns a URL for it. uploadPic first asks
 * AITaskApi.getUploadToken for temporary credentials and requires every field to be present. It
 * then hands them to uploadFileByZiJie, which builds a TOS client on the IO dispatcher, stores the
 * file under a generated key and joins the returned domain with that key. Missing credentials
 * throw RuntimeException, while a TosException during the upload is caught and turns into a null
 * result.
 */
package com.brareto.scanking.aitask

import com.brareto.scanking.aitask.api.AITaskApi
import com.brareto.scanking.common.UserInfoPreferences
import com.brareto.utils_standard.util.FileUtils
import com.volcengine.tos.TosException
import com.volcengine.tos.TOSV2
import com.volcengine.tos.TOSV2ClientBuilder
import com.volcengine.tos.model.`object`.PutObjectBasicInput
import com.volcengine.tos.model.`object`.PutObjectFromFileInput
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UploadMediaUtil {

    companion object{

        private suspend fun uploadFileByZiJie(
            doMain: String,
            region: String,
            endpoint: String,
            accessKey: String,
            secretKey: String,
            bucketName: String,
            stToken: String,
            filePath: String
        ): String? = withContext(Dispatchers.IO) {
            // Zip files keep their own file name as the object key. Other files get a key built
            // from the user id and the current time. For example, user 42 uploading a.jpg at time
            // 123456 gives Scanner_AOS_pic42_123456.jpg. When there is no user, the id part
            // becomes the text "null".
            val fileName = if ("zip".equals(FileUtils.getFileExtension(filePath),true)){
                FileUtils.getFileName(filePath)
            }else{
                "Scanner_AOS_pic" + UserInfoPreferences.getUserInfo()?.user?.id + "_" + System.currentTimeMillis() + "." + FileUtils.getFileExtension(filePath)
            }

            // 创建 TOS 客户端
            val tosClient: TOSV2 = TOSV2ClientBuilder().build(region, endpoint, accessKey, secretKey, stToken)

            try {
                // 创建要上传的 object 对象
                val input = PutObjectBasicInput().setBucket(bucketName).setKey(fileName)
                // 上传本地文件
                tosClient.putObjectFromFile(PutObjectFromFileInput().setPutObjectBasicInput(input).setFilePath(filePath))
                // The result is the domain, a slash and the object key.
                return@withContext doMain + "/" + fileName
            } catch (e: TosException) {
                // 捕获异常
                e.printStackTrace()
            }
            // This line is reached only after a TosException; any other exception goes up to the
            // caller.
            return@withContext null
        }

        /**
         * 图片上传
         * 先获取token信息 上传文件 返回文件服务器地址
         */
        suspend fun uploadPic(api: AITaskApi, filePath: String): String? {
            // Each missing field stops the call with a RuntimeException before any upload starts,
            // and an error from the token request itself also goes up to the caller.
            val stToken = api.getUploadToken().data ?: throw RuntimeException("stToken is null")
            val doMain = stToken.domain ?: throw RuntimeException("doMain is null")
            val region = stToken.region ?: throw RuntimeException("region is null")
            val endpoint = stToken.endpoint ?: throw RuntimeException("endpoint is null")
            val accessKey = stToken.accessToken ?: throw RuntimeException("accessKey is null")
            val secretKey = stToken.secretKey ?: throw RuntimeException("secretKey is null")
            val bucketName = stToken.bucket ?: throw RuntimeException("bucket is null")
            val sToken = stToken.stToken ?: throw RuntimeException("sToken is null")
            return uploadFileByZiJie(
                doMain,
                region,
                endpoint,
                accessKey,
                secretKey,
                bucketName,
                sToken,
                filePath
            )
        }
    }
}
