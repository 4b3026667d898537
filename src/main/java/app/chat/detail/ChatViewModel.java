/*
 * Keeps the chat shown by ChatFragment current by observing the chat and message repositories'
 * LiveData for its chatId with observeForever, which has no lifecycle owner. addObservers must
 * therefore be paired with removeObservers, which onCleared also calls. Chat updates replace
 * session, publish its lockInfo and launch ChatChangedCoroutine when messages are unread. Call
 * starts go through ChatUtilsKt.sendCallMessage with a CallCheckFunction bound to
 * CallManager.instance.
 */
package app.chat.detail;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import android.content.Context;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import app.call.billing.CallManager;
import app.im.AppContainer;
import app.config.AppConfig2;
import app.message.util.ChatUtilsKt;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import pub.fury.im.domain.entity.EChat;
import pub.fury.im.domain.entity.EMessage;
import pub.fury.im.domain.entity.LockInfo;

public final class ChatViewModel extends ViewModel {

   /**
    * Holds null until addObservers runs, and every call path here does nothing while it is null.
    */
   public EChat session;
   public Observer<List<EMessage>> messagesObserver = new Observer() {
      @Override
      public void onChanged(Object value) {
         List messages = (List)value;
         if(ChatViewModel.this == null) {
            throw null;
         }

      }
   };
   public Observer<EChat> sessionObserver = new Observer() {
      @Override
      public void onChanged(Object value) {
         EChat chat = (EChat)value;
         ChatViewModel viewModel = ChatViewModel.this;
         if(viewModel == null) {
            throw null;
         } else {
            if(chat != null) {
               viewModel.session = chat;
               viewModel.lockInfo.setValue(chat.lockInfo);
               // For example, unreadCount 3 launches ChatChangedCoroutine, while 0 launches
               // nothing.
               if(chat.unreadCount > 0) {
                  BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ChatChangedCoroutine(chat, null));
               }
            }

         }
      }
   };
   /**
    * Mirrors the lockInfo of the latest chat received by sessionObserver.
    */
   public final MutableLiveData<LockInfo> lockInfo = new MutableLiveData<>();

   /**
    * Nothing happens when no session is bound. Both callers pass mask 4 with a null callback.
    */
   public static void checkCallAndStart$default(ChatViewModel viewModel, Context context, boolean video, Function1 callback, int mask) {
      int callbackDefaulted = mask & 4;
      if(viewModel == null) {
         throw null;
      } else {
         Intrinsics.checkNotNullParameter(context, "context");
         EChat session;
         if((session = viewModel.session) != null) {
            ChatUtilsKt.sendCallMessage(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), context, session, new CallCheckFunction(CallManager.instance), video, null);
         }

      }
   }

   /** Starts a video or voice call with the chat's peer (the chat page's spelling). */
   public final void startCall(Context context, boolean video) {
      checkCallAndStart$default(this, context, video, null, 4);
   }

   @Override
   public void onCleared() {
      this.removeObservers();
   }

   /**
    * Detaches from the sources for the chatId of the currently stored session. Observers added for
    * an earlier chat stay attached if session was switched to another chat without calling this
    * first.
    */
   public final void removeObservers() {
      EChat session;
      if((session = this.session) != null) {
         AppContainer.chatRepository().chatFlowOf(session.chatId).removeObserver(this.sessionObserver);
         AppContainer.messageRepository().getChatMessageLiveData(session.chatId).removeObserver(this.messagesObserver);
      }

   }

   /**
    * session is set before registering, so removeObservers can later find the same chatId.
    */
   public final void addObservers(EChat chat) {
      Intrinsics.checkNotNullParameter(chat, "chat");
      this.session = chat;
      AppContainer.chatRepository().chatFlowOf(chat.chatId).observeForever(this.sessionObserver);
      AppContainer.messageRepository().getChatMessageLiveData(chat.chatId).observeForever(this.messagesObserver);
   }

}
