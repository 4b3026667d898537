package lib.shared.util.text.json

import com.google.gson.Gson

/** The app's JSON reader and writer (Gson), under the name the layout cache (TTLayoutConfig) calls. */
class JsonHelper private constructor(private val gson: Gson) {
    fun <T> fromJson(json: String, type: Class<T>): T? = gson.fromJson(json, type)

    fun toJson(value: Any?): String = gson.toJson(value)

    companion object {
        @JvmField
        val instance = JsonHelper(Gson())
    }
}
