@file:JvmMultifileClass
@file:JvmName("ChatUtilsKt")

package app.message.util

import android.content.Context
import android.net.Uri
import app.bridge.BridgeHolder
import app.party.model.BaseTab
import app.party.model.ContentUriBody
import app.party.model.FilePart
import app.party.model.TabType
import app.party.model.UploadApi
import app.result.Result
import app.upload.UploadType
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.RequestBody.Companion.asRequestBody
import pub.fury.im.common.error.ConnectionFailure
import pub.fury.im.common.error.UnknownFailure
import pub.fury.platform.conf.UploadResp
import java.io.File
import java.io.IOException

/**
 * Uploads the file at [path] (a file path or a content uri) to the upload host with the session id [token] (the
 * current one when null), filed under [type]'s key (a tab of app.party.model or an UploadType).
 */
suspend fun uploadFile(context: Context, path: String, token: String? = null, type: Any? = null): Result<UploadResp> {
    val key = when (type) {
        is TabType -> type.key
        is BaseTab -> type.key
        is app.party.model.BaseTabV -> type.key
        is UploadType -> type.key
        else -> "file"
    }
    val uri = Uri.parse(path)
    val body = if (uri.scheme == "content") ContentUriBody(context.contentResolver, uri) else File(path).asRequestBody()
    val fields = mapOf("sid" to (token ?: BridgeHolder.bridge?.token.orEmpty()), "type" to key)
    val api = UploadApi.get()
    return withContext(Dispatchers.IO) {
        try {
            executeCall(api.upload("upload", FilePart(body, File(path).name, "file").toMultipart(fields).build(context)))
        } catch (e: CancellationException) {
            throw e
        } catch (e: IOException) {
            Result.Failure(ConnectionFailure())
        } catch (e: Exception) {
            Result.Failure(UnknownFailure(e))
        }
    }
}
