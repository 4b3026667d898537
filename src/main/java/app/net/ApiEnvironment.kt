package app.net

import retrofit2.Retrofit

/**
 * The API set-up the Retrofit interfaces wait for (`while (!ApiEnvironment.isReady()) delay(50)`): ApiInitTask builds
 * it at start from the boot hosts; until then isReady() is false.
 */
object ApiEnvironment {
    @Volatile
    private var retrofit: Retrofit? = null

    /** Base URL of the API in use, ending in "/". */
    lateinit var apiHost: String

    /** Host of the web pages (terms, privacy, help): the API host's "html" folder, without a trailing slash. */
    lateinit var contentHost: String

    fun isReady(): Boolean = retrofit != null

    fun retrofit(): Retrofit = checkNotNull(retrofit) { "the API is not set up yet" }

    fun provider(): Retrofit = retrofit()

    fun init(retrofit: Retrofit, apiHost: String) {
        this.apiHost = apiHost
        contentHost = apiHost.trimEnd('/') + "/html"
        this.retrofit = retrofit
    }
}
