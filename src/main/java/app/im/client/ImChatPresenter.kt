/*
 * Receives IM connection callbacks and routes them into the chat and party view models and two
 * optional broadcast handlers. It registers itself as a listener when it is constructed. Each
 * message passes through a chat handler, then a party handler, and then the broadcast handlers,
 * each of which picks out only what it recognises. Connection state and heartbeats are published
 * through LiveData. [chatVM] and [partyVM] must be assigned before any callback arrives, because
 * almost every handler reads them.
 */
package app.im.client

import app.debug.DebugFlags
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.im.AppContainer
import app.home.badge.BaseSessionVM
import app.session.chat.ChatViewModel
import app.party.cache.PartyVM
import app.im.request.Response
import app.im.client.Channel.ConnectionState
import app.message.util.getRemoteUser
import com.google.protobuf.MessageLite as s0
import kotlinx.coroutines.Dispatchers as q0
import kotlinx.coroutines.launch
import pb.Conversation
import pb.Default
import pb.Group
import pb.Other
import pub.fury.im.imsdk.impl.IMLifecycleObserver
import pub.fury.lib.meta.Failure
import java.util.concurrent.atomic.AtomicInteger

class ImChatPresenter : BaseSessionVM(), ConnectionCallback {
  /**
   * Reading this before it is assigned throws UninitializedPropertyAccessException, which is what
   * the bare reads in the handlers rely on.
   */
  lateinit var chatVM: ChatViewModel
  lateinit var partyVM: PartyVM
  /** [chatVM] under the name the payment code reads. */
  val chatViewModel get() = chatVM
  /** [chatVM] as the first chat's sender reads it (`session.presenter`). */
  val presenter get() = chatVM
  /** [partyVM] under the party room's names (its message cache is `messageBuilder`). */
  val partyViewModel @JvmName("partyViewModel") get() = partyVM
  fun getPartyViewModel() = partyVM
  val messageBuilder get() = partyVM.cache
  /** Where a party broadcast of the IM connection goes (MainActivity hands it to its pages: the party room's top, gift, VIP entrance panels). */
  var onPartyBroadcast: ((Group.PartyBroadcast) -> Unit)? = null
  /** Where a LED broadcast of the IM connection goes (MainActivity keeps it for the home's strip and tells its pages). */
  var onLedBroadcast: ((Default.LedBroadcastMessage) -> Unit)? = null

  /**
   * Holds the latest value from onStateChanged; setting it with value must happen on the main
   * thread.
   */
  val stateLiveData = MutableLiveData<ConnectionState>()
  /** This presenter as the IM client's listener: the callbacks reach it on the main thread (onCleared unregisters it). */
  val mainThreadCallback = MainThreadConnectionCallback(this)
  /**
   * Incremented once per heartbeat; the get() calls in onHeartBeat discard their result.
   */
  var countHB = AtomicInteger(0)

  /**
   * Registration happens at construction, so a callback can arrive before the view models are set.
   */
  init {
    AppContainer.register(mainThreadCallback)
  }

  /**
   * Acts only on ON_RESUME, where it reads both view models, throwing if either is unset, and
   * logs.
   */
  private fun onLifecycleChanged(event: Lifecycle.Event) {
    if (event == Lifecycle.Event.ON_RESUME) {
      chatVM
      Log.i("IMVM/C", "onMoveToForeground, refresh chat list [0, 200]")
      partyVM
    }
  }

  /**
   * Unregisters both the connection listener and the lifecycle callback.
   */
  override fun onCleared() {
    ConnectionCallback.DEFAULT.removeListener(mainThreadCallback)
    IMLifecycleObserver.observers.remove(::onLifecycleChanged)
  }

  /**
   * Every message goes to both handlers: the chat one switches on typeCode and the party one on
   * the type's enum ordinal, so an unmatched code simply falls through to an empty else.
   */
  override fun onMessage(message: Response<s0>) {

    fun handleChatPush(response: Response<s0>) {
      val chatVM = this.chatVM
      when (response.typeCode) {
        7 -> {
          val chatId = (response.data as Conversation.ChatPushTypingResponse).chatId
          chatVM.chatIdLiveData.value = chatId
        }
        // Hidden sessions are dropped; otherwise the chat is cached and the list is refreshed from
        // offset 0.
        13 -> {
          val chatInfo = (response.data as Conversation.ChatPushNewSessionResponse).chatInfo
          if (!chatInfo.isHide) {
            chatVM.cacheManager.updateChat(chatInfo)
            chatVM.updateChatList(0)
          }
        }
        30 -> {
          val content = (response.data as Other.AdvertisingNoticeResponse).content
          chatVM.toastLiveData.value = content
        }
        // Codes 5 and 53 both carry a ChatPushNewMessageResponse.
        5, 53 -> {
          val chatMessage = (response.data as Conversation.ChatPushNewMessageResponse).chatMessage
          chatVM.latestMessageLiveData.value = chatMessage
          // Dispatchers.Main posts this coroutine, so onPushMessage runs after the synchronous
          // updates below.
          chatVM.viewModelScope.launch(q0.Main) { chatVM.onPushMessage(chatMessage) }
          val cacheManager = chatVM.cacheManager
          // Only a message already in the cache is updated, which treats the push as a change to a
          // known message.
          if (cacheManager.getMessageMap(chatMessage.chatId)[chatMessage.messageId] != null) {
            if (DebugFlags.enabled) {
              Log.d("IMVM/C", "on message ${chatMessage.messageId} ${chatMessage.content} status changed.")
            }
            chatVM.updateMessage(chatMessage.chatId, chatMessage.messageId, chatMessage)
          }
          // Gap check: if the last cached id is 10 and the push carries 13, messages are reloaded.
          // An id of 0 (nothing cached) and system messages skip the reload.
          val lastMessageId = chatVM.cacheManager.getLastMessageId(chatMessage.chatId)
          if (lastMessageId > 0 && lastMessageId < chatMessage.messageId
              && chatMessage.type != Conversation.ChatMessageType.CMT_System) {
            chatVM.loadMessages(chatMessage.chatId, chatMessage.getRemoteUser().userId, false, null)
          }
          // Passes senderId when the message is mine and receiverId otherwise.
          chatVM.refreshChatInfo(chatMessage.chatId,
              if (chatMessage.isMe) chatMessage.senderId else chatMessage.receiverId, null)
        }
        else -> {
        }
      }
    }

    fun handlePartyPush(response: Response<s0>) {
      val partyVM = this.partyVM
      // Matching on ordinal ties these cases to the enum's declaration order.
      when (response.getType().ordinal) {
        35 -> {
          val notice = response.data as Group.PartyPushNoticeResponse
          partyVM.noticeData.value = notice

          val partyId = notice.partyId
          val lastMessageId = notice.lastMessageId
          if (DebugFlags.enabled) {
            Log.d("IMVM/P", "on push cmd. $partyId:$lastMessageId")
          }

          // A known party gets a copy with the new lastMessageId; an unknown one is reported
          // through onLastMsgIdChanged instead.
          val info = partyVM.findParty(partyId)
          if (info != null) {
            partyVM.updatePartyInfo(info.copy(lastMessageId = lastMessageId), "PUSH CMD")
          } else {
            partyVM.onLastMsgIdChanged(partyId, lastMessageId)
          }
        }

        36 -> {
          val chatMessage = (response.data as Group.PartyPushNewMessageResponse).chatMessage

          // Revoked messages are always updated; other messages are updated only when they are
          // cached and their hide flag differs.
          if (chatMessage.isRevoke) {
            if (DebugFlags.enabled) {
              Log.d("IMVM/P", "on message recalled ${chatMessage.messageId} ${chatMessage.content}")
            }
            partyVM.viewModelScope.launch { partyVM.updateMessage(chatMessage.partyId, chatMessage.messageId, chatMessage) }
          } else {
            // getOrCreateMap may add an empty map for this party as a side effect.
            val msg = partyVM.cache.getOrCreateMap(chatMessage.partyId)[chatMessage.messageId]
            if (msg != null && msg.isHide != chatMessage.isHide) {
              partyVM.viewModelScope.launch { partyVM.updateMessage(chatMessage.partyId, chatMessage.messageId, chatMessage) }
            }
          }
        }
        else -> {
        }
      }
    }

    handleChatPush(message)
    handlePartyPush(message)
    (message.data as? Group.PartyBroadcast)?.let { onPartyBroadcast?.invoke(it) }
    (message.data as? Default.LedBroadcastMessage)?.let { onLedBroadcast?.invoke(it) }
  }

  override fun onStateChanged(state: ConnectionState) {
    stateLiveData.value = state
    // reading the view models fails fast when they are not set yet
    chatVM
    partyVM
  }

  override fun onHeartBeat(heartbeat: Default.HeartBeatResponse) {
    countHB.incrementAndGet()
    val chatVM = this.chatVM
    countHB.get()
    chatVM.heartBeatLiveData.value = heartbeat
    partyVM
    countHB.get()
  }

  /**
   * The received value becomes both the party user id and the selected party id, and then an app
   * refresh is launched.
   */
  override fun onPing(l: Long) {
    chatVM
    partyVM.userId = l
    partyVM.selectedPartyId.value = l
    AppContainer.launch { AppContainer.refresh() }
  }

  /**
   * Failures are ignored here.
   */
  override fun onFailure(failure: Failure) {
  }

  /**
   * Only the party view model is reset on close.
   */
  override fun onClosed() {
    chatVM
    partyVM.reset()
  }
}
