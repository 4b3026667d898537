/*
 * Handles a click on the user page by opening the gift modal or sending the routed gift directly,
 * inside the page's coroutine scope. The pending flag on page.pageRouter picks the path. When it
 * is set, the modal's result replaces pageRouter and goes to onSendNewGift. Otherwise sendGift
 * runs, and its Result leads either to a toast, the same callback and a props refresh, or to a
 * failure report.
 */
package app.user.detail

import app.result.Result
import com.garrerix.android.R
import android.util.Log
import android.view.View
import app.login.LoginManager
import app.message.util.reportFailure
import app.message.util.showModal
import app.payment.sendGift

class GiftDoubleHitListener(private val page: UserPage) : View.OnClickListener {
    override fun onClick(view: View?) {
        page.launchInScope {
            val pendingGift = page.pageRouter?.pending ?: false
            // Without a spec or quantity on pageRouter the click does nothing, even when pending
            // is set, so the modal never opens.
            val gift = page.pageRouter?.spec ?: return@launchInScope
            val q = page.pageRouter?.quantity ?: return@launchInScope

            if (pendingGift) {
                val payload = showModal(page.navigationHost, "giftModal") {
                    this["userInfo"] = page.getUserInfo()
                    this["panel_type"] = "UserDetail"
                    this["chat_id"] = 0L
                }

                page.pageRouter = payload

                // If the modal yields null, pageRouter becomes null and no gift is reported.
                page.pageRouter?.let { page.onSendNewGift(it.spec, it.quantity) }
            } else {
                val r = sendGift(
                    page.userArgs.userId,
                    gift,
                    q,
                    0L,
                    0L,
                    null,
                    page.navigationHost,
                    this,
                    {}
                )

                when (r) {
                    is Result.Success -> {
                        showToast(
                            page.context,
                            getString(
                                R.string.send_gift_success,
                                gift.title,
                            )
                        )

                        page.onSendNewGift(gift, q)

                        Log.i("Gift", "Send Gift ${gift.name} success!!")

                        LoginManager.refreshProps()
                    }

                    is Result.Failure -> {
                        r.failure.reportFailure()
                    }
                }
            }
        }
    }
}
