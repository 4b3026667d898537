package app.payment

import app.home.sayhi.SayHiApi
import app.home.sayhi.SourceName

/**
 * Null memo or remark is sent as an empty string; amount is sent as decimal text.
 */
suspend fun paySayHi(
    sid: String,
    amount: Long,
    memo: String?,
    remark: String?,
    source: SourceName
) = SayHiApi.get().sayHi(
    sessionId = sid,
    amount = amount.toString(),
    memo = memo ?: String(),
    remark = remark ?: String(),
    source = source.int
)
