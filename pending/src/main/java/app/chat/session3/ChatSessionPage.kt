/*
 * Supplies the click listeners, LiveData observer and suspend helpers that ChatSessionPage uses to
 * open the gift panel, resend the user's last gift, send typed text, unlock the free chat, update
 * status views and reload after an invalid-chat failure. Each click listener launches its work on
 * a new main-dispatcher CoroutineScope. When enabledAfterClick is true, it also makes the clicked
 * view unclickable and restores it after delayMillis with postDelayed, so repeated taps in that
 * window are dropped. Every helper reads and drives state held by the ChatSessionPage it is given,
 * such as its navigation host, view models and views.
 */
package app.chat.session3

import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStore
import com.garrerix.android.R
import com.garrerix.android.widget.DoubleHitView
import com.google.android.material.button.MaterialButton
import app.chat.session2.TypingStateAction
import app.message.util.showTip
import app.login.LoginManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import pb.Conversation
import pub.fury.im.imsdk.impl.ChatInvalidFailure
import pub.fury.lib.meta.Failure

/**
 * Activity-scoped view model lookup.
 */
private object MessageUtils {
    /**
     * Builds a Lazy view model from the hosting activity's ViewModelStore and default factory, so
     * fragments of the same activity share one instance. requireActivity runs only on the first
     * read, and that read throws IllegalStateException if the fragment is not attached.
     */
    inline fun <reified VM : ViewModel> Fragment.getActivityViewModel(): Lazy<VM> {
        val storeProducer: () -> ViewModelStore = { requireActivity().viewModelStore }
        return ViewModelLazy(
                VM::class,
                storeProducer,
                { requireActivity().defaultViewModelProviderFactory }
        )
    }
}

/**
 * Opens the gift panel for the current chat.
 */
private class GiftClickListener(
        private val clickView: View,
        private val enabledAfterClick: Boolean,
        private val button: Button,
        private val delayMillis: Long,
        private val page: ChatSessionPage,
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (enabledAfterClick) {
            clickView.isClickable = false
        }
        CoroutineScope(Dispatchers.Main).launch {
            // The argument map is built inside the coroutine, so the user info and chat id are
            // read when it runs, not when the tap happens.
            page.navigationHost.navigate("giftModal", mapOf(
                    "userInfo" to page.session().user.protoToUserInfo(),
                    "chat_id" to page.chatInfo.chatId,
                    "panel_type" to "Session"
            ))
        }
        if (enabledAfterClick) {
            // The re-enable timer starts at tap time and does not wait for the launched work, so a
            // slow action can still be tapped again once delayMillis has passed.
            clickView.postDelayed({ clickView.isClickable = true }, delayMillis)
        }
    }

}

/**
 * Re-sends the last gift sent by the current user.
 */
private class GiftMessageClickListener(
        private val clickView: View,
        private val enabledAfterClick: Boolean,
        private val messageHitView: DoubleHitView,
        private val delayMillis: Long,
        private val page: ChatSessionPage,
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (enabledAfterClick) {
            clickView.isClickable = false
        }
        CoroutineScope(Dispatchers.Main).launch {
            // lastOrNull scans from the end, so this picks the newest gift message sent by the
            // current user. If the message list is null or holds no such gift, nothing is resent.
            page.chatViewModel.messages.value
                    ?.lastOrNull { it.isMe && it.type == Conversation.ChatMessageType.CMT_Gift }
                    ?.let { chatMsg ->
                        val gift: Conversation.ChatCT_Gift = chatMsg.content.gift

                        // Only a source exactly equal to "items" sets the flag. Any other source
                        // value resends with fromItems false.
                        val fromItems: Boolean = (gift.source == "items")
                        page.onGiftSendClick(chatMsg, fromItems)
                    }
        }
        if (enabledAfterClick) {
            clickView.postDelayed({ clickView.isClickable = true }, delayMillis)
        }
    }
}

/**
 * Sends the typed message.
 */
private class SendMessageClickListener(
        private val clickView: View,
        private val enabledAfterClick: Boolean,
        private val sendButton: MaterialButton,
        private val delayMillis: Long,
        private val page: ChatSessionPage,
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (enabledAfterClick) {
            clickView.isClickable = false
        }
        CoroutineScope(Dispatchers.Main).launch {
            page.sendTextMessage()
        }
        if (enabledAfterClick) {
            clickView.postDelayed({ clickView.isClickable = true }, delayMillis)
        }
    }
}


/**
 * Runs a click action in a coroutine
 *
 * Optionally blocks further clicks until the delay has passed
 */
private abstract class ChatSessionPageOnClickListener(
        private val clickView: View,
        private val enabledAfterClick: Boolean,
        private val delayMillis: Long,
) : View.OnClickListener {
    /**
     * Same throttle as the listeners above, but the action comes from onClickInner, so subclasses
     * only supply the suspend work.
     */
    override fun onClick(view: View) {
        if (enabledAfterClick) {
            clickView.isClickable = false
        }
        CoroutineScope(Dispatchers.Main).launch {
            onClickInner()
        }
        if (enabledAfterClick) {
            clickView.postDelayed({ clickView.isClickable = true }, delayMillis)
        }
    }

    abstract suspend fun onClickInner()
}

/**
 * Handle free chat mask click
 *
 */
private class FreeChatMaskClickListener(
        clickView: View,
        enabledAfterClick: Boolean,
        private val mask: FrameLayout,
        delayMillis: Long,
) : ChatSessionPageOnClickListener(clickView, enabledAfterClick, delayMillis) {
    override suspend fun onClickInner() {
        // Clicks on the mask are consumed without any action
    }
}

/**
 * Handle free chat lock click
 *
 */
private class FreeChatLockClickListener(
        clickView: View,
        enabledAfterClick: Boolean,
        private val unlockButton: MaterialButton,
        delayMillis: Long,
        private val page: ChatSessionPage,
        private val lockInfo: Conversation.ChatLockInfo,
) : ChatSessionPageOnClickListener(clickView, enabledAfterClick, delayMillis) {
    override suspend fun onClickInner() {
        // The unlock flow gets the unlock button's context together with the lock info that was
        // captured when this listener was built.
        page.unlockFreeChat(unlockButton.context, lockInfo)
    }
}

/**
 * Click listener that does nothing
 *
 */
private object NoOpClickListener : View.OnClickListener {
    override fun onClick(view: View) {
        // No operation
    }
}

/**
 * Updates the status views from boolean values
 *
 */
private class StateObserver(private val index: Int, private val owner: ChatSessionPage) : Observer<Any> {
    /**
     * The index picks the view: 0 shows onlineState when true, 1 disables navAction when true, so
     * the value is inverted, and 2 shows busyState only while LoginManager.isFemale holds,
     * otherwise the value is ignored. Any other index throws NullPointerException, and a
     * non-Boolean value throws ClassCastException.
     */
    override fun onChanged(value: Any) {
        when (index) {
            0 -> owner.findViewById<ImageView>(R.id.onlineState).isVisible = value as Boolean
            1 -> owner.findViewById<Button>(R.id.navAction).isEnabled = !(value as Boolean)
            2 -> {
                if (LoginManager.isFemale) {
                    owner.findViewById<ImageView>(R.id.busyState).isVisible = value as Boolean
                }
            }
            else -> throw NullPointerException()
        }
    }
}

/**
 * Hides the free chat mask and refreshes the page state after unlocking
 *
 */
private class UnlockFreeChatCoroutine(private val page: ChatSessionPage) {
    suspend operator fun invoke() {
        // The safe call lets a page without a freeChatMask view skip hiding and still go on with
        // the rest of the refresh.
        page.findViewById<FrameLayout>(R.id.freeChatMask)?.isVisible = false
        page.lockJob()
        page.sendJob(action = TypingStateAction(page, true))
        // Only VIP sessions refresh the second view model. Other sessions stop after the
        // typing-state job.
        if (page.isVipSession) {
            page.viewModel2.value.refresh()
        }
    }
}

/**
 * Shows the invalid chat notice and reloads the page after a delay
 *
 */
private class RefreshRouteCoroutine(private val page: ChatSessionPage) {
    suspend operator fun invoke(failure: Failure) {
        // Failures of any other type are dropped without a tip or a reload.
        if (failure !is ChatInvalidFailure) {
            return
        }
        failure.message.showTip()
        // delay suspends this coroutine rather than blocking the thread, so the tip stays up for
        // about one second before refreshData is requested through runOnUi.
        delay(1000L)
        page.runOnUi {
            page.refreshData()
        }
    }

}

/**
 * Callback that ignores the given index
 *
 */
private object IntIgnoringBlock : Function1<Int, Unit> {
    override fun invoke(p1: Int) {

    }
}

/**
 * configure
 *
 */
private object ConfigureBlock : Function1<com.effective.android.panel.interfaces.ContentScrollMeasurerBuilder, Unit> {
    /**
     * Acts as a configuration block: both calls go to the builder passed in, using values read
     * from p each time the block runs.
     */
    override fun invoke(receiver: com.effective.android.panel.interfaces.ContentScrollMeasurerBuilder) {
        receiver.e(p.c_3)
        receiver.d(p.d)
    }
}
