package app.payment

import app.home.sayhi.SayHiApi
import app.home.sayhi.SourceName
import app.message.util.safeRequest
import app.result.Result
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Null coordinates are sent as empty strings, the source as its tag text.
 */
suspend fun paySayHi(
    uid: Long,
    latitude: String?,
    longitude: String?,
    source: SourceName
): Result<Any?> = safeRequest {
    SayHiApi.get().sayHi(it, uid.toString(), latitude ?: "", longitude ?: "", source.source)
}

/** The paid say-hi to [userId] from where I am, as a block for `withContext(dispatcher, PaySayHiCoroutine(..))`. */
class PaySayHiCoroutine(
    private val userId: Long,
    private val latitude: String?,
    private val longitude: String?,
    private val source: SourceName
) : suspend CoroutineScope.() -> Result<Any?> {
    constructor(userId: Long, latitude: String?, longitude: String?, source: SourceName, completion: Continuation<*>?) :
        this(userId, latitude, longitude, source)

    override suspend fun invoke(scope: CoroutineScope): Result<Any?> = paySayHi(userId, latitude, longitude, source)
}
