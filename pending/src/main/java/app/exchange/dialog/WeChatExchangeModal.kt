package app.exchange.dialog

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.fragment.app.activityViewModels
import com.garrerix.android.R
import app.debug.DebugFlags
import app.im.client.ImChatPresenter
import app.message.sender.SendWeChatReqCoroutine
import app.message.sender.SendWeChatResp
import app.message.util.reportFailure
import app.message.util.showTip
import app.navigation.NavigationHost
import app.navigation.dialog.BaseDialogFragment
import app.payment.CallType
import app.payment.ChargeVipCoroutine
import app.result.Result
import pub.fury.stats.report.event.EventTracker
import com.google.android.material.button.MaterialButton
import app.util.AppUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pub.fury.im.domain.entity.EChat
import pub.fury.im.domain.entity.EMessage

/**
 * 微信交换
 */
class WeChatExchangeModal : BaseDialogFragment(){
    /**
     * The "chat" argument is required; the double-bang throws if it is missing. Reading is
     * deferred until first use.
     */
    private val chatLazy = lazy {
        requireArguments().getParcelable<EChat>("chat")!!
    }
    private val chat by chatLazy
    private val isConfirmLazy = lazy{
        requireArguments().getBoolean("isConfirm")
    }
    /**
     * Null only when there are no arguments; an absent key yields 0, which the confirm branch
     * rejects.
     */
    private val messageIdLazy = lazy{
        arguments?.getLong("messageId")
    }

    override val layoutId: Int get() = R.layout.modal_exchange_wechat
    override fun getTheme(): Int = R.style.SystemDialog
    // vm
    private val imChatPresenter: ImChatPresenter by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Back press and outside touch both dismiss the modal.
        this.isCancelable = true
        dialog?.setCanceledOnTouchOutside(true)

        view.findViewById<ImageView>(R.id.close)?.apply {
            this.setOnClickListener {
                // Clicks stay disabled for 500 ms to drop rapid repeat taps.
                isClickable = false
                CoroutineScope(Dispatchers.Main).launch {
                    // back
                    this@WeChatExchangeModal.dismiss()
                }
                postDelayed({
                    isClickable = true
                }, 500)
            }
        }

        // avatar
        AppUtils.getGlideRequestManager(this@WeChatExchangeModal)
            .load(chatLazy.value.user.avatar)
            .circleCrop().into(view.findViewById(R.id.avatar))


        view.findViewById<MaterialButton>(R.id.submit)?.apply {
            this.setOnClickListener {
                isClickable = false
                CoroutineScope(Dispatchers.Main).launch {
                    val id = view.findViewById<EditText>(R.id.account).text.toString().trim()
                    // Tracking runs in its own coroutine so it cannot delay submission, and it
                    // records empty ids too because it runs before the check.
                    this@WeChatExchangeModal.launch {
                        EventTracker.track("wx_exchange") {
                            this["submit_content"] = id
                            this["is_confirm"] = isConfirmLazy.value
                            this["from_chat_id"] = chat.chatId
                        }
                    }
                    // An empty id stops here, before any VIP charge is attempted.
                    if (id.isEmpty()) {
                        showTip("微信号不能为空!")
                        return@launch
                    }
                    // vip
                    val result = ChargeVipCoroutine(
                        navigationHost = navigationHost,
                        callType = CallType.EX_WX,
                        callReason = CallType.EX_WX.chargeReason(),
                        callerId = "",
                        context = this@apply.context,
                        peerUid = chat.user.uid
                    ).run()
                    val c = chat
                    // Only a successful charge sends anything; any other result ends silently.
                    if(result is Result.Success<*>) {
                        // Confirm mode replies to an existing request identified by messageId;
                        // otherwise a new request is sent.
                        if (isConfirmLazy.value) {
                            //确认请求微信号
                            val messageId = checkNotNull(messageIdLazy.value)
                            val requestWeChatExchangeConfirmResultCallback : (result: Result<*>)->Unit = {
                                if(it is Result.Success<*>){
                                    // The success payload is assumed to be an EMessage; any other
                                    // type throws here.
                                    val msg = it.value as EMessage
                                    if(DebugFlags.logEnabled) {
                                        Log.d("WECHAT", "confirm exchange wechat. $msg")
                                    }
                                    navigationHost.attachFragment(this@WeChatExchangeModal,true)
                                }
                                if(it is Result.Failure){
                                    it.failure.reportFailure()
                                }
                            }
                            // A messageId of 0 or less means no usable request to confirm, so
                            // nothing is sent.
                            if(id.isBlank()||id.isEmpty()||messageId <= 0L){
                                return@launch
                            }
                            this@WeChatExchangeModal.launch {
                                SendWeChatResp(messageId, id, c, requestWeChatExchangeConfirmResultCallback).run()
                            }
                        }else {
                            val requestWeChatExchangeResultCallback : (result: Result<*>)->Unit = {
                                if(it is Result.Success<*>){
                                    val msg = it.value as EMessage
                                    if(DebugFlags.logEnabled) {
                                        Log.d("WECHAT", "send exchange wechat id request. $msg")
                                    }
                                    navigationHost.attachFragment(this@WeChatExchangeModal,true)
                                }
                                if(it is Result.Failure){
                                    it.failure.reportFailure()
                                }
                            }
                            if(id.isBlank()||id.isEmpty()){
                                return@launch
                            }
                            this@WeChatExchangeModal.launch {
                                SendWeChatReqCoroutine(id, c, requestWeChatExchangeResultCallback).run()
                            }
                        }
                    }
                }
                // Re-enabled after 500 ms whether or not the launched charge and send have
                // finished.
                postDelayed({
                    isClickable = true
                }, 500)
            }
        }
    }

    companion object {
        /**
         * Opens the "exWeChat" destination with the chat as extras and suspends until it returns a
         * Boolean result.
         */
        suspend fun requestWeChatExchange(navigationHost: NavigationHost, chat: EChat): Boolean = navigationHost.navigateForResult(
            dest = "exWeChat",
            args = { chat.toExtras() }
        )
    }
}
