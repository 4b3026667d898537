/*
 * Salts requests the same way as FormEncryptInterceptor, but sends the JSON bytes from
 * h.a.r.d.e.n.u.ee as a raw application/x-protobuf body. Responses typed application/x-protobuf or
 * application/x-message are buffered, gunzipped if needed and passed through h.a.r.d.e.n.u.dd.
 * Every other response is handed to the given FormEncryptInterceptor's rewriteResponse.
 */
package app.net.interceptor

import app.debug.DebugFlags
import android.content.Context
import android.util.Log
import app.net.ApiHelper
import kotlin.random.Random
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import okio.BufferedSink
import okio.GzipSource

/**
 * 自动添加_salt参数并加密请求，解密（必要时先解压）protobuf/message 响应
 */
class ProtobufInterceptor(
    val context: Context,
    baseUrl: String,
    val formInterceptor: FormEncryptInterceptor
) : ClientParamInterceptor(baseUrl) {
    override fun rewriteRequest(request: Request): Request {
        val oldBody = request.body as FormBody
        val oldParams = linkedMapOf<String, String>()
        (0 until oldBody.size).forEach { oldParams[oldBody.name(it)] = oldBody.value(it) }
        val salt = Random.nextLong(System.nanoTime())
        oldParams["_salt"] = salt.toString()

        // Logs the path and salt only when both request logging and the debug flag are on.
        if (ApiHelper.logRequests && DebugFlags.enabled) {
            val msg = request.url.encodedPath + " salt=$salt"
            Log.v("OkHttp", msg)
        }

        // String.toByteArray uses UTF-8, so the bytes handed on are the UTF-8 JSON.
        val bytes = h.a.r.d.e.n.u.ee(context, ApiHelper.gson().toJson(oldParams).toByteArray())
        val requestBody = ProtobufRequestBody(bytes)
        return request.newBuilder().apply {
            val contentLength = requestBody.contentLength()
            val contentType = requestBody.contentType()
            if (contentLength != -1L) {
                header("Content-Length", contentLength.toString())
            }
            header("Content-Type", contentType.toString())
            method("POST", requestBody)
        }.build()
    }

    override fun rewriteResponse(response: Response): Response {
        val body = response.body
        val contentType = body?.contentType()
        val contentLength = body?.contentLength() ?: 0L
        // This is an exact string match: a type with parameters such as a charset, or a null type
        // that prints as "null", falls to the form path.
        val isProtobuf = contentType.toString() == "application/x-protobuf"
        val isMessage = contentType.toString() == "application/x-message"

        if (!isProtobuf && !isMessage) {
            return formInterceptor.rewriteResponse(response)
        }
        val source = body?.source()
        source?.request(Long.MAX_VALUE)
        var buffer = source?.buffer ?: Buffer()
        if ("gzip".equals(
                response.headers["Content-Encoding"], true
            )
        ) {
            // Gunzips via a clone into a fresh buffer, as the form interceptor does.
            GzipSource(buffer.clone()).use { gzipSource ->
                buffer = Buffer()
                buffer.writeAll(gzipSource)
            }
        }
        // Zero length returns the response unchanged; -1 (unknown) is still processed.
        if (contentLength != 0L) {
            val rawBytes = h.a.r.d.e.n.u.dd(context, buffer.readByteArray())
            // Protobuf results are decoded as UTF-8 text and relabelled application/json; message
            // results keep their bytes and original type.
            val responseBody = if (isProtobuf) {
                rawBytes.toString(Charsets.UTF_8).trim().toResponseBody("application/json".toMediaType())
            } else {
                rawBytes.toResponseBody(contentType)
            }
            // Content-Type is reset as well, so the header matches the new body.
            val newHeaders = response.headers.newBuilder().apply {
                set("Content-Encoding", "identity")
                set("Content-Length", responseBody.contentLength().toString())
                set("Content-Type", responseBody.contentType().toString())
            }.build()
            return response.newBuilder()
                .headers(newHeaders)
                .body(responseBody)
                .build()
        }
        return response
    }

    /**
     * A fixed body whose length is the array size and whose type is always application/x-protobuf.
     */
    class ProtobufRequestBody(val bytes: ByteArray) : RequestBody() {
        override fun contentLength() = bytes.size.toLong()
        override fun contentType() = "application/x-protobuf".toMediaType()
        override fun writeTo(sink: BufferedSink) {
            sink.write(bytes)
        }
    }
}
