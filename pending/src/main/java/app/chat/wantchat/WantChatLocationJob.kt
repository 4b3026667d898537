package app.chat.wantchat

import android.location.Location
import app.home.sayhi.SourceKeys
import app.message.util.reportFailure
import app.payment.paySayHi
import app.util.runPaidAction
import app.util.showToastRes
import chat.util.ops.Outcome.Failure
import chat.util.ops.Outcome.Success

class WantChatLocationJob(
    private val scope: WantChatPageScope,
    private val location: Location?
) {

    suspend fun run() {

        val host = scope.holder.page.activity

        runPaidAction(host, 40) {

            val key = scope.item.id

            val data = paySayHi(
                key,
                location?.latitude?.toString(),
                location?.longitude?.toString(),
                SourceKeys.W_C
            )

            if (data is Failure) {
                data.e.reportFailure()
            }

            // The item is marked only on Success. On Failure it stays unmarked and the error is
            // reported.
            if (data is Success) {

                scope.holder.context.showToastRes(2131886912)

                scope.holder.page.listController.markSaidHi(
                    scope.item.id
                )
            }
        }
    }
}
