package app.ext

import app.message.util.safeRequest
import app.navigation.NavigationHost
import app.navigation.base.BaseFragment2
import app.net.ApiResponse
import app.result.Result
import retrofit2.Call

/** The pages' spellings under app.ext (EditVideoBgPage): the API call with the session id, opening a route, closing. */
suspend fun <T> callWithToken(block: suspend (sid: String) -> Call<ApiResponse<T>>): Result<T> = safeRequest(block)

fun NavigationHost.showDialog(path: String, args: Map<String, Any?>? = null) = navigate(path, args)

fun BaseFragment2.finishPage() = navigateBack()
