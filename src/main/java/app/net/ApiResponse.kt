package app.net

/**
 * Envelope of every API answer, `{"code":0,"msg":"ok","data":...}`: code 0 is success with [data]; any other code is a
 * business failure that [msg] tells.
 */
class ApiResponse<T>(val code: Int, val msg: String?, val data: T?) {
    val isSuccess: Boolean get() = code == 0
}
