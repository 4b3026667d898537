package app.main.client.payment.gift

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.widget.TextView
import app.navigation.dialog.BaseDialogFragment
import com.garrerix.android.R
import com.garrerix.android.payment.gifts.GiftPanelView
import core.base.data.stats.SourceType
import pub.fury.im.features.user.UserInfo
import pub.fury.platform.conf.GiftSpec

/** What the gift modal hands back: the gift sent and how many ([pending]: not sent yet). */
data class GiftModalResult(val spec: GiftSpec, val quantity: Int, val pending: Boolean = false)

/**
 * Route "giftModal" (args userInfo, chat_id, panel_type "UserDetail"/"Session"): the gift panel for one user. A sent
 * gift closes the modal with a [GiftModalResult]; closing it otherwise gives null.
 */
class GiftModal : BaseDialogFragment() {
    override val layoutId: Int get() = R.layout.fragment_gift_modal

    override fun shouldWrapContent(): Boolean = false

    override fun applyWindowLayout(window: Window) = window.setGravity(Gravity.BOTTOM)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        val user = args.getParcelable<UserInfo>("userInfo")
        view.findViewById<TextView>(R.id.nickName).text = getString(R.string.gift_send_to, user?.nickname.orEmpty())
        view.findViewById<GiftPanelView>(R.id.giftPanel).apply {
            userId = user?.userId ?: -1
            receiverId = args.getLong("chat_id")
            sourceType = SourceType.valueOf(args.getString("panel_type") ?: SourceType.UserDetail.name)
            session = navigationHost
            onGiftSentCallback = { _, spec, count -> navigationHost.attachFragment(this@GiftModal, GiftModalResult(spec, count)) }
            onPackageGiftSentCallback = onGiftSentCallback
        }
    }
}
