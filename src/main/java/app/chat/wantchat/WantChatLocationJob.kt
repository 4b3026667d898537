/*
 * Sends a paid greeting for one list item, tagged with an optional location and a source key. On
 * success it marks that item in the page's list controller. The request runs inside runPaidAction
 * with the page's activity and the value 40.
 */
package app.chat.wantchat

import app.result.Result
import android.location.Location
import app.home.sayhi.SourceKeys
import app.message.util.reportFailure
import app.payment.paySayHi
import app.util.runPaidAction
import app.util.AppUtils.showToastRes
class WantChatLocationJob(
    private val scope: WantChatPageScope,
    private val location: Location?
) {

    suspend fun run() {

        val host = scope.holder.page.activity

        runPaidAction(host, 40) {

            val key = scope.item.id

            // A null location sends null latitude and longitude; otherwise each is sent as its
            // decimal string form.
            val data = paySayHi(
                key,
                location?.latitude?.toString(),
                location?.longitude?.toString(),
                SourceKeys.W_C
            )

            if (data is Result.Failure) {
                data.failure.reportFailure()
            }

            // The item is marked only on Result.Success. On Result.Failure it stays unmarked and the error is
            // reported.
            if (data is Result.Success) {

                showToastRes(scope.holder.context, 2131886912)

                scope.holder.page.listController.markSaidHi(
                    scope.item.id
                )
            }
        }
    }
}
