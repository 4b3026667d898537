/*
 * Runs paySayHiCoroutine for the pressed member's user id with the party-session source key,
 * reporting a failure or toasting the say-hi tip on success; a null result does nothing.
 */
package app.party.session

import com.garrerix.android.R
import app.home.sayhi.SourceKeys
import app.message.util.reportFailure
import app.result.Result.Failure as Failure2
import app.result.Result.Success
import app.util.AppUtils
class AvatarPressedResult(val args: ItemActionHandler) : SuspendFunction<Unit>() {
    /**
     * The second argument is ignored; it only gives callers a two-argument constructor.
     */
    constructor(args: ItemActionHandler, unused: Any?) : this(args)

    override suspend fun invokeSuspend() {
        paySayHiCoroutine(args.member.userId, SourceKeys.PARTY_SESSION)?.let {
            if (it is Failure2) {
                reportFailure(it.failure)
            }
            if (it is Success) {
                val data = it.value
                // 显示提示
                AppUtils.showToastRes(args.context, R.string.say_hi_tips)
            }
        }
    }
}
