/*
 * Shows a red packet sent by a user and lets the current user grab it. onViewCreated fills in the
 * sender line, blessing, background and avatar, then fetches the packet detail. fetchDetail picks
 * one of three states: the user already has a record (show the amount, the opened image and
 * totals), nothing is left (show a sold-out line), or the packet can still be opened (set
 * canOpen). Tapping the image calls openRedPacket only while canOpen is set. On success it fetches
 * the detail again, so the dialog redraws in the received state.
 */
package app.session.redpacket

import app.navigation.dialog.BaseDialogFragment
import app.result.Result
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import app.message.util.reportFailure
import app.message.util.safeRequest
import com.garrerix.android.R
import app.api.ViewIds
import app.login.LoginManager
import app.party.session.PartyApi
import com.garrerix.android.features.session.party.RedPacketInfo
import com.bumptech.glide.Glide as GlideApp
import app.ui.dialog.LoadingDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pub.fury.im.features.user.UserInfo

class GrabRedPacketModal(): BaseDialogFragment() {

    override val themeResId = R.style.Theme_Fury_Dialog
    private val layoutResId = R.layout.layout_grab_red_packet_modal
    /**
     * Both arguments must be stored under the keys defined below. The !! throws on first access,
     * which happens in onViewCreated, if either one is missing.
     */
    private val redPacketInfo by lazy {
        requireArguments().getParcelable<RedPacketInfo>(RED_PACKET_INFO_KEY)!!
    }
    private val userInfo by lazy {
        requireArguments().getParcelable<UserInfo>(USER_INFO_KEY)!!
    }
    /**
     * Only fetchDetail sets this, when packets remain and the user has no record. The click
     * handler clears it before the request so taps during the request do nothing, and sets it
     * again only on failure.
     */
    private var canOpen = false;

    private fun loadingHost() = navigationHost


    override val layoutId: Int get() = layoutResId

    /**
     * Runs both at view creation and after a successful open, and updates views through the
     * nullable view, so results that arrive after the view is gone are dropped.
     */
    private suspend fun fetchDetail(packetId: Long) {
        val resp = safeRequest { token ->
            PartyApi.get().getRedPacketDetail(token, packetId);
        };

        if (resp is Result.Success) {

            val openInfo = resp.value;

            val remainRedPackets = openInfo.remainCount;

            // 如果已经抢过，则显示
            val ownRedPacket = openInfo.records?.find { redPacketInfo -> redPacketInfo.user.uid == LoginManager.uid }

            // The user's own record is checked first. A user who took the last packet therefore
            // sees their amount, not the sold-out text.
            if (ownRedPacket != null) {
                view?.findViewById<TextView>(ViewIds.getDiamondsText)?.apply {
                    this.text = "${ownRedPacket.diamonds} 钻石"
                }
                view?.findViewById<Group>(ViewIds.openDiamondsGroup)?.apply {
                    this.isVisible = true
                }
                view?.findViewById<TextView>(ViewIds.fromWho)?.apply {
                    this.setTextColor(requireContext().resources.getColor(R.color.gray_180))
                }
                view?.findViewById<TextView>(ViewIds.blessingText)?.apply {
                    this.setTextColor(requireContext().resources.getColor(R.color.gray_180))
                }
                view?.findViewById<ImageView>(ViewIds.redPacketImage)?.apply {
                    GlideApp.with(this@GrabRedPacketModal).load(R.drawable.image_open_red_packet_bg).into(this)
                }
                // Claimed count is total minus remaining. For example, totalCount 10 and
                // remainCount 3 give "已领取7/10", followed by the received and total diamonds.
                view?.findViewById<TextView>(ViewIds.redPacketLeftDetail)?.apply {
                    this.text =
                        "已领取" + (openInfo.totalCount - openInfo.remainCount).toString() + "/" + openInfo.totalCount.toString() + ",共" + openInfo.receivedDiamonds.toString() + "/" + openInfo.totalDiamonds.toString() + "钻石"
                }
            } else if (remainRedPackets <= 0) {
                // canOpen stays false here, so tapping the image does nothing.
                view?.findViewById<TextView>(ViewIds.blessingText)?.apply {
                    this.text = "手慢了，红包已领完"
                }
            } else {
                canOpen = true;
            }

        }

        // On failure canOpen is not set, so the packet cannot be opened until a later fetch
        // succeeds.
        if (resp is Result.Failure) {
            resp.failure.reportFailure()
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Kept hidden until fetchDetail finds the user's own record.
        requireView().findViewById<Group>(ViewIds.openDiamondsGroup)?.apply {
            this.isVisible = false;
        }
        requireView().findViewById<TextView>(ViewIds.fromWho).apply {
            this.text = "来自 ${userInfo.displayName()}的红包"
        };
        requireView().findViewById<TextView>(ViewIds.blessingText).apply {
            this.text = redPacketInfo.blessing;
        }
        requireView().findViewById<ImageView>(ViewIds.redPacketImage).apply {
            GlideApp.with(this@GrabRedPacketModal)
                .load(R.drawable.image_grab_red_packet_bg).into(this);
        }
        // A null avatar is passed to Glide as an empty string.
        requireView().findViewById<ImageView>(ViewIds.avatar).apply {
            GlideApp.with(this@GrabRedPacketModal)
                .load((userInfo).avatar ?: "")
                .circleCrop()
                .into(this);
        }
        requireView().findViewById<ImageView>(ViewIds.close)?.apply {
            this.setOnClickListener {
                // The button stays unclickable for 500 ms to ignore repeated taps, and dismiss is
                // posted through a main-thread coroutine.
                this.isClickable = false;
                CoroutineScope(Dispatchers.Main).launch {
                    dismiss();
                }
                this.postDelayed({
                    this.isClickable = true;
                }, 500);
            }
        }

        // The fetch starts after the initial text and image are set, so a received or sold-out
        // result overwrites them.
        launch {
            fetchDetail(redPacketInfo.id);
        }

        requireView().findViewById<ImageView>(ViewIds.redPacketImage)?.apply {
            this.setOnClickListener {
                // The 500 ms click lock does not depend on how long the request takes. canOpen is
                // what stops a second open while one is in flight.
                this.isClickable = false;

                launch {
                    if (!canOpen) return@launch;
                    canOpen = false;
                    LoadingDialog.show(this@GrabRedPacketModal.loadingHost());
                    val resp = safeRequest { token ->
                        PartyApi.get().openRedPacket(token, redPacketInfo.id);
                    }
                    // A successful open leaves canOpen false and fetches the detail again to show
                    // the user's new record.
                    if (resp is Result.Success) {
                        canOpen = false;
                        LoadingDialog.hide(loadingHost());
                        fetchDetail(redPacketInfo.id);
                    }
                    if (resp is Result.Failure) {
                        canOpen = true
                        LoadingDialog.hide(loadingHost())
                        resp.failure.reportFailure()
                    }
                }
                this.postDelayed({
                    this.isClickable = true;
                }, 500);
            }
        }
    }

}

/**
 * These argument keys are read by the lazy properties above.
 */
const val RED_PACKET_INFO_KEY = "red_packet_info"
const val USER_INFO_KEY = "user_info"
