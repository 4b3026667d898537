package core.ext

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.chat.model.ChatScene
import app.chat.repository.ChatRepository
import app.message.util.showTip
import app.navigation.NavigationHost
import app.party.model.ConfigHolder
import app.chat.base.toPbChat
import app.chat.session.startCsChatCont
import app.message.util.reportFailure
import core.chat.query.ChatRequest
import core.chat.store.ChatStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Runs [block] on the main thread while [this] lives. */
fun LifecycleOwner.launchUi(block: suspend CoroutineScope.() -> Unit): Job = lifecycleScope.launch(Dispatchers.Main, block = block)

/** Closes the top-most page of [pageType]. */
fun NavigationHost.pop(pageType: Class<out Fragment>) = showPage(pageType, null)

/** Opens the chat with the customer service account the global config names (official.custom_service.number): sessionCS. */
suspend fun openCustomerService(router: NavigationHost, chats: ChatRepository, sid: String?) {
    val csUser = ConfigHolder.Default.official?.customService?.number?.toLongOrNull()
    if (csUser == null || sid.isNullOrEmpty()) {
        showTip("客服暂不可用")
        return
    }
    ChatStore.loadChat(ChatRequest(csUser, true, ChatScene.CustomScene("customer_service")))
        .onFailure { it.reportFailure(true) }
        .onSuccess { load -> load.chat?.let { startCsChatCont(it.toPbChat(), router) } }
}
