package app.support.common.ext.core.util

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.message.util.safeRequest
import app.net.ApiResponse
import app.result.Result
import retrofit2.Call

/** Inflates [layoutId] into [parent] (attached). */
fun LayoutInflater.inflateAndAttach(layoutId: Int, parent: ViewGroup): View = inflate(layoutId, parent, true)

/** Runs [block] with the session id (safeRequest). */
suspend fun <T> withAuthToken(block: suspend (String) -> Call<ApiResponse<T>>): Result<T> = safeRequest { sid -> block(sid) }
