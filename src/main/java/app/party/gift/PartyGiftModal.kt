/*
 * Shows a gift panel dialog for sending gifts to a party member. onCreate starts loading the
 * user's package gifts into the view model's packageGifts, and onViewCreated observes that list
 * and turns it into panel items. The recipient comes from the userInfo argument or from the
 * partyUserSelect screen, and bindUserInfo pushes it into the panel and the header. Sending a gift
 * closes the dialog through sessionManager with the gift spec as its result.
 */
package app.party.gift

import app.navigation.dialog.BaseDialogFragment
import app.result.Result
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.lifecycleScope
import com.garrerix.android.R
import base.gifts.GiftPanelType
import base.navigation.navigateAndAwait
import com.bumptech.glide.Glide
import com.garrerix.android.payment.gifts.GiftPanelView
import app.message.util.safeRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pub.fury.im.features.user.UserInfo
import app.util.AppUtils.showToast
class PartyGiftModal : BaseDialogFragment() {
    /**
     * Null when the argument is absent, which makes bindUserInfo show the select-user prompt.
     */
    private val userInfo: UserInfo? by lazy {
        requireArguments().getParcelable("userInfo")
    }
    private val partyId: Long by lazy {
        // Bundle.getLong returns 0 when no partyId was put.
        requireArguments().getLong("partyId")
    }

    override val layoutId: Int = R.layout.fragment_party_gift_modal

    companion object

    private val viewModel by viewModels<GiftPanelViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Roundtable_Modal_FragmentStyle)

        // Runs in the view model's scope, not the view's, so the result reaches the UI only
        // through packageGifts.
        viewModel.viewModelScope.launch {
            val result = safeRequest { sid ->
                GiftApi.get().fetchGiftList(sid)
            }
            // On failure packageGifts is left unchanged.
            if (result is Result.Success) {
                viewModel.packageGifts.value = result.value.list
            }
        }
    }

    /**
     * The null branch uses view?. and does nothing before a view exists, but the else branch uses
     * requireView() and throws in that case.
     */
    private fun bindUserInfo(userInfo: UserInfo?) {
        if (userInfo == null) {
            view?.findViewById<GiftPanelView>(R.id.giftPanel)?.userId = -1
            view?.findViewById<TextView>(R.id.nickName)?.text = getString(R.string.tap_to_select_user)
            view?.findViewById<ImageView>(R.id.avatar)?.isVisible = false;
        } else {
            view?.findViewById<GiftPanelView>(R.id.giftPanel)?.userId = userInfo.userId
            view?.findViewById<TextView>(R.id.nickName)?.text = userInfo.nickname()
            requireView().findViewById<ImageView>(R.id.avatar).run {
                isVisible = true
                Glide.with(this)
                    .load(userInfo.avatarUrl)
                    .circleCrop()
                    .into(this)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val giftPanel = view.findViewById<GiftPanelView>(R.id.giftPanel)
        bindUserInfo(userInfo)
        giftPanel.receiverId = 0
        giftPanel.roomId = partyId
        giftPanel.sourceType = GiftPanelType.UserDetail
        giftPanel.session = sessionManager
        // Both send callbacks close the dialog and return the sent spec, but only package-gift
        // sends show a toast first.
        giftPanel.onGiftSentCallback = { _, spec, _ ->
            sessionManager.finishWithResult(this@PartyGiftModal, spec)
        }
        giftPanel.onPackageGiftSentCallback = { context, spec, _ ->
            showToast(context, context.getString(R.string.send_gift_success, spec.title))
            sessionManager.finishWithResult(this@PartyGiftModal, spec)
        }

        val selectUserInfo = view.findViewById<LinearLayout>(R.id.selectUserInfo)
        // 防止重复点击
        selectUserInfo?.setOnClickListener {
            // The 500 ms re-enable below runs on its own timer, not after the awaited selection
            // finishes.
            it.isClickable = false
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                val info = sessionManager.navigateAndAwait<UserInfo>("partyUserSelect") {
                    put("partyId", partyId)
                }

                // A null selection keeps the current recipient.
                if (info != null) {
                    bindUserInfo(info)
                }
            }
            it.postDelayed({ it.isClickable = true }, 500)
        }

        viewModel.packageGifts.observe(viewLifecycleOwner) {
            // A null list gives null items. Entries whose findGiftSpec is null are dropped, so
            // three entries with one unknown spec give two unselected items, each carrying its
            // num.
            val items: ArrayList<PackageGiftItem>? = if (it != null) {
                val result = arrayListOf<PackageGiftItem>()
                it.forEach {
                    val pg: PackageGiftItem? = it.findGiftSpec()?.let { spec ->
                        PackageGiftItem(
                            spec, false, it.num
                        )
                    }
                    if (pg != null) {
                        result.add(pg)
                    }
                }
                result
            } else {
                null
            }
            // Reading the view is valid here because the observer is bound to viewLifecycleOwner.
            requireView().findViewById<GiftPanelView>(R.id.giftPanel)
                .setPackageGift(items)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
