package app.net

import com.google.gson.Gson

/** Shared JSON and request-log settings of the API layer. */
object ApiHelper {
    @JvmField
    var logRequests = false

    private val gson by lazy { Gson() }

    @JvmStatic
    fun gson(): Gson = gson
}
