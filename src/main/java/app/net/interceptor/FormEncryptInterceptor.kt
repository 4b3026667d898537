/*
 * Rewrites form requests and their responses for ClientParamInterceptor. Requests become one
 * __data field: all form fields plus a random _salt, turned into JSON and passed through
 * h.a.r.d.e.n.u.e. Responses are fully buffered and gunzipped when marked gzip. Text that is not
 * shaped like a JSON object then goes through h.a.r.d.e.n.u.d.
 */
package app.net.interceptor

import android.content.Context
import app.message.util.isProbablyUtf8
import app.net.ApiHelper
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import kotlin.random.Random
import okhttp3.FormBody
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import okio.GzipSource

class FormEncryptInterceptor(val context: Context, baseUrl: String) :
    ClientParamInterceptor(baseUrl) {
    override fun rewriteRequest(request: Request): Request {
        // Requires a form body; any other body, or none, makes this cast throw.
        val oldBody = request.body as FormBody
        val oldParams = LinkedHashMap<String, String>()
        for (position in 0 until oldBody.size) {
            oldParams[oldBody.name(position)] = oldBody.value(position)
        }
        // The salt lies from zero up to, but not including, the current System.nanoTime reading.
        oldParams["_salt"] = Random.nextLong(System.nanoTime()).toString()
        // LinkedHashMap keeps form order in the JSON, e.g. a=1,b=2 gives
        // {"a":"1","b":"2","_salt":"…"}.
        val toString = ApiHelper.gson().toJson(oldParams)
        val encrypt = h.a.r.d.e.n.u.e(context, toString)
        return FormBody.Builder().run {
            add("__data", encrypt)
            val newBody = build()
            request.newBuilder().apply {
                val contentLength = newBody.contentLength()
                if (contentLength != -1L) {
                    header("Content-Length", contentLength.toString())
                }
                header("Content-Type", newBody.contentType().toString())
                method("POST", newBody)
            }.build()
        }
    }

    override fun rewriteResponse(response: Response): Response {
        val body = response.body
        val contentLength = body?.contentLength() ?: 0L
        val source = body?.source()
        source?.request(Long.MAX_VALUE)
        var buffer = source?.buffer ?: Buffer()
        if ("gzip".equals(
                response.headers["Content-Encoding"],
                true
            )
        ) {
            // Decompresses a clone into a fresh buffer, so the source's own buffer stays intact.
            GzipSource(buffer.clone()).use { gzipSource ->
                buffer = Buffer()
                buffer.writeAll(gzipSource)
            }
        }
        val charset: Charset =
            body?.contentType()?.charset(StandardCharsets.UTF_8) ?: StandardCharsets.UTF_8
        if (!buffer.isProbablyUtf8()) {
            return response
        }
        // A body of length 0 is returned as is; an unknown length of -1 is still processed.
        if (contentLength != 0L) {
            var decryptData = buffer.readString(charset).trim()
            // Plain JSON responses are passed through, anything else is encrypted
            if (!decryptData.startsWith("{") || !decryptData.endsWith("}")) {
                decryptData = h.a.r.d.e.n.u.d(context, decryptData)
            }
            // Passing null gives the new body no content type; the other headers carry over from
            // the original.
            val newBody = decryptData.trim().toResponseBody(null)
            val newHeaders = response.headers.newBuilder().apply {
                set("Content-Encoding", "identity")
                set("Content-Length", newBody.contentLength().toString())
            }.build()
            return response.newBuilder()
                .headers(newHeaders)
                .body(newBody)
                .build()
        }
        return response
    }

}
