/*
 * Shows one chat as a session panel page. The chat comes from the "chat" Parcelable argument, and
 * a MessageListFragment is built with the same argument. A ChatViewModel scoped to this fragment
 * does the repository observing: onCreate registers its observers for the chat and onDestroy
 * removes them, while onViewCreated and refresh launch the enter-chat coroutine. Text, voice,
 * image-path and call callbacks check the view model's session and their input, then launch send
 * coroutines in the view model's scope, so the sends are not tied to the view. The Object-typed
 * overrides only cast to EChat and forward to the typed versions.
 */
package app.chat.detail;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.chat.message2.MessageListFragment;
import app.chat.session2.SessionPanelPage;
import chat.util.ops.MessageUtils;
import app.debug.DebugFlags;
import app.navigation.Refreshable;


import java.io.File;
import java.util.HashMap;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineScope;

import pub.fury.im.domain.entity.EChat;
import pub.fury.im.domain.entity.EMessage;
import app.message.sender.SendImageMessageCoroutine;
import app.message.sender.SendTextMessageCoroutine;
import app.message.sender.SendVoiceMessageCoroutine;

public class ChatFragment extends SessionPanelPage implements Refreshable {

   public static final Companion Companion = new Companion(null);
   /**
    * The ChatViewModel comes from this fragment's own ViewModelStore (FragmentOwnerSupplier feeds
    * ViewModelStoreSupplier), so it outlives configuration changes together with the fragment; it
    * is created on the first getViewModel call.
    */
   public final Lazy viewModelLazy = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ChatViewModel.class), new ViewModelStoreSupplier(new FragmentOwnerSupplier(this)), null);
   /**
    * Per-view lookup cache keyed by view id; it is created on first use and emptied in
    * onDestroyView so it holds no views of a destroyed hierarchy.
    */
   public HashMap viewCache3;

   /**
    * Reuses any arguments bundle the new fragment already has (a fresh fragment has none, so a new
    * Bundle is made) and stores the chat under "chat", the same key that requireSession2 and
    * refresh read.
    */
   public Fragment createMessageFragment(EChat chat) {
      Intrinsics.checkNotNullParameter(chat, "chat");
      MessageListFragment messageListFragment;
      Fragment fragment = (Fragment)(messageListFragment = new MessageListFragment());
      Bundle arguments;
      if((arguments = fragment.getArguments()) == null) {
         arguments = new Bundle();
      }

      Intrinsics.checkNotNullExpressionValue(arguments, "(arguments ?: Bundle())");
      arguments.putParcelable("chat", chat);
      fragment.setArguments(arguments);
      return messageListFragment;
   }

   /**
    * Launches only when the view model already holds a session, which addObservers sets; because
    * it runs in viewModelScope, the coroutine is cancelled when the view model is cleared, not
    * when the view goes away.
    */
   public void observeSession() {
      ChatViewModel viewModel = this.getViewModel();
      EChat session;
      if((session = viewModel.session) != null) {
         BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EnterChatCoroutine(session, null));
      }

   }

   /**
    * The title is the peer's nickname, so chat.getUser() must be non-null.
    */
   public String getTitle(EChat chat) {
      Intrinsics.checkNotNullParameter(chat, "$this$getTitle");
      return chat.getUser().nickname;
   }

   /**
    * Throws if the "chat" argument is missing, because checkNotNull rejects null; the cast assumes
    * an EChat was stored there.
    */
   public EChat requireSession2() {
      Parcelable parcelable = requireArguments().getParcelable("chat");
      Intrinsics.checkNotNull(parcelable);
      return (EChat)parcelable;
   }

   /**
    * Launches RefreshChatDetailCoroutine for the given chat in the view model's scope and returns
    * without waiting for it.
    */
   public void updateSession(EChat session) {
      Intrinsics.checkNotNullParameter(session, "session");
      ChatViewModel viewModel = this.getViewModel();
      Intrinsics.checkNotNullParameter(session, "session");
      BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RefreshChatDetailCoroutine(session, null, null));
   }

   /**
    * Returns null without caching while there is no root view. A null from findViewById is stored,
    * but get then yields null again, so the next call repeats the lookup.
    */
   @Override
   public View findCachedView(int id) {
      if(this.viewCache3 == null) {
         this.viewCache3 = new HashMap();
      }

      View view;
      if((view = (View)this.viewCache3.get(id)) == null) {
         View rootView;
         if((rootView = this.getView()) == null) {
            return null;
         }

         view = rootView.findViewById(id);
         this.viewCache3.put(id, view);
      }

      return view;
   }

   /**
    * The view model's observers are registered as soon as the fragment is created, before any view
    * exists; onDestroy undoes this.
    */
   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.getViewModel().addObservers((EChat)this.getSession());
   }

   @Override
   public Fragment createMessageFragment(Object chat) {
      return this.createMessageFragment((EChat) chat);
   }

   /**
    * The page's session id is the chat's chatId.
    */
   @Override
   public long getSessionId(Object session) {
      EChat chat = (EChat) session;
      Intrinsics.checkNotNullParameter(chat, "$this$getSessionId");
      return chat.chatId;
   }

   /**
    * Observers are detached before super.onDestroy. The view model's onCleared removes them again,
    * and both removals use the chatId of the session stored at that moment.
    */
   @Override
   public void onDestroy() {
      this.getViewModel().removeObservers();
      super.onDestroy();
   }

   @Override
   public String getTitle(Object chat) {
      return this.getTitle((EChat) chat);
   }

   @Override
   public Object loadSession() {
      return this.requireSession2();
   }

   /**
    * Does nothing unless the view model has a session and path is non-empty, not blank and names
    * an existing file; in that case it launches SendImageMessageCoroutine with the path. It
    * returns Unit at once and never waits for the send.
    */
   @Override
   public Object sendVoiceMessage(Context context, String path, Continuation continuation) {
      ChatViewModel viewModel = this.getViewModel();
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(path, "path");
      EChat session;
      if((session = viewModel.session) != null) {
         CoroutineScope scope = androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel);
         Intrinsics.checkNotNullParameter(scope, "$this$sendImageMessage");
         Intrinsics.checkNotNullParameter(context, "context");
         Intrinsics.checkNotNullParameter(session, "session");
         Intrinsics.checkNotNullParameter(path, "path");
         File file = new File(path);
         // For example, "" and "   " are rejected before the file check, and a path to a missing
         // file is dropped without any log.
         if(path.length() != 0 && !StringsKt.isBlank(path) && file.exists()) {
            // The log line is written only while DebugFlags.enabled is set.
            if(DebugFlags.enabled) {
               String message = MessageUtils.concatStrings("on send image message ", path);
               if(message != null) {
                  Log.v("OKIM/MSG/SEND", message.toString());
               }
            }

            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SendImageMessageCoroutine(path, session, context, null, null));
         }
      }

      return Unit.INSTANCE;
   }

   /**
    * super.onViewCreated runs first. Then the enter-chat coroutine is launched and the
    * onSessionReady hook, which is empty here, receives the current session.
    */
   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      this.observeSession();
      this.onSessionReady((EChat)this.getSession());
   }

   /**
    * Empty or blank text such as "   " is dropped without logging. Other text is sent by
    * SendTextMessageCoroutine in the view model's scope, so the send goes on even if the view is
    * destroyed meanwhile.
    */
   @Override
   public void onSendText(String textContent) {
      Intrinsics.checkNotNullParameter(textContent, "textContent");
      ChatViewModel viewModel = this.getViewModel();
      Intrinsics.checkNotNullParameter(textContent, "textContent");
      EChat session;
      if((session = viewModel.session) != null) {
         CoroutineScope scope = androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel);
         Intrinsics.checkNotNullParameter(scope, "$this$sendTextMessage");
         Intrinsics.checkNotNullParameter(session, "session");
         Intrinsics.checkNotNullParameter(textContent, "textContent");
         if(textContent.length() != 0 && !StringsKt.isBlank(textContent)) {
            if(DebugFlags.enabled) {
               String message = MessageUtils.concatStrings("on send text message ", textContent);
               if(message != null) {
                  Log.v("OKIM/MSG/SEND", message.toString());
               }
            }

            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SendTextMessageCoroutine(textContent, session, null, null));
         }
      }

   }

   /**
    * Uses the same three checks as the image path: non-empty, non-blank and an existing file. The
    * duration is passed unchanged to SendVoiceMessageCoroutine.
    */
   @Override
   public void onVoiceRecorded(Context context, String audioFilePath, long duration) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(audioFilePath, "audioFilePath");
      ChatViewModel viewModel = this.getViewModel();
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(audioFilePath, "audioFilePath");
      EChat session;
      if((session = viewModel.session) != null) {
         CoroutineScope scope = androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel);
         boolean canSend = false;
         Intrinsics.checkNotNullParameter(scope, "$this$sendVoiceMessage");
         Intrinsics.checkNotNullParameter(context, "context");
         Intrinsics.checkNotNullParameter(session, "session");
         Intrinsics.checkNotNullParameter(audioFilePath, "audioFilePath");
         File audioFile = new File(audioFilePath);
         if(audioFilePath.length() != 0 && !StringsKt.isBlank(audioFilePath) && audioFile.exists()) {
            canSend = true;
         }

         if(canSend) {
            if(DebugFlags.enabled) {
               String message = MessageUtils.concatStrings("on send voice message ", audioFilePath);
               if(message != null) {
                  Log.v("OKIM/MSG/SEND", message.toString());
               }
            }

            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SendVoiceMessageCoroutine(duration, session, audioFilePath, context, null, null));
         }
      }

   }

   @Override
   public void updateSession(Object session) {
      this.updateSession((EChat) session);
   }

   /**
    * The video and voice buttons differ only in the video flag; mask 4 marks the callback as
    * defaulted. No call starts while the view model has no session.
    */
   @Override
   public void onVideoClick(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      ChatViewModel.checkCallAndStart$default(this.getViewModel(), context, true, null, 4);
   }

   @Override
   public void onCallClick(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      ChatViewModel.checkCallAndStart$default(this.getViewModel(), context, false, null, 4);
   }

   /**
    * Rebinds the page to the "chat" argument in this order: set the session, re-register
    * observers, re-initialise the audio path and relaunch the enter-chat coroutine. It then drops
    * the old message list, calls initMessageList, shows the input and finally launches a
    * chat-detail refresh.
    */
   @Override
   public void refresh() {
      Parcelable parcelable = requireArguments().getParcelable("chat");
      Intrinsics.checkNotNull(parcelable);
      EChat chat = (EChat)parcelable;
      Intrinsics.checkNotNullParameter(chat, "<set-?>");
      setSession(chat);
      this.getViewModel().addObservers((EChat)this.getSession());
      Context context = this.requireContext();
      Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
      this.initAudioPath(context);
      this.observeSession();
      FragmentManager manager;
      // "throw null" raises a NullPointerException when getChildFragmentManager() yields null.
      if((manager = this.getChildFragmentManager()) == null) {
         throw null;
      }

      androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction();
      Intrinsics.checkNotNullExpressionValue(transaction, "beginTransaction()");
      Fragment messageList;
      // The old list is found by its "messageList" tag; if there is none, an empty transaction is
      // committed.
      if((messageList = manager.findFragmentByTag("messageList")) != null) {
         transaction.remove(messageList);
      }

      // commitAllowingStateLoss lets the removal go through even after the fragment's state has
      // been saved, where a plain commit would throw.
      transaction.commitAllowingStateLoss();
      this.initMessageList(this.requireSession());
      this.showInputContainer();
      this.setSession(this.requireSession());
      this.updateSession((EChat)this.requireSession());
   }

   public static final String getLogTag() {
      return "OKIM/CHAT2";
   }

   /**
    * The first call creates the view model through viewModelLazy; later calls return the same
    * instance.
    */
   public final ChatViewModel getViewModel() {
      return (ChatViewModel)this.viewModelLazy.getValue();
   }

   @Override
   public void clearViewCache() {
      if(this.viewCache3 != null) {
         this.viewCache3.clear();
      }

   }

   @Override
   public void onDestroyView() {
      // The cache is cleared after super.onDestroyView, so lookups against the next view hierarchy
      // start fresh.
      super.onDestroyView();
      this.clearViewCache();
   }

   // The members Chat2SessionPage (the page on this base) reads and overrides.
   public EChat getCurrentSession() {
      return (EChat)this.getSession();
   }

   public EChat getCurrentData() {
      return (EChat)this.getSession();
   }

   public ChatViewModel getChatViewModel() {
      return this.getViewModel();
   }

   @Override
   public void initToolbar(Object session) {
      this.initToolbar((EChat)session);
   }

   public void initToolbar(EChat session) {
      super.initToolbar(session);
   }

   /** The view is made and the chat is bound to it (end of onViewCreated). */
   public void onSessionReady(EChat session) {
   }

   public void openGiftPanel() {
   }

   /** A gift row's "send again": nothing on this base. */
   public void continueSendSameGift(EMessage message, boolean fromItems) {
   }

   /**
    * The two call entry points forward to the same handlers as the toolbar's video and voice
    * buttons.
    */
   public void sendVideoCall(Context context) {
      this.onVideoClick(context);
   }

   public void sendVoiceCall(Context context) {
      this.onCallClick(context);
   }

   /**
    * Both the input bar and the panel are fixed to white here.
    */
   public int inputBarColor() {
      return android.graphics.Color.WHITE;
   }

   public int panelColor() {
      return android.graphics.Color.WHITE;
   }

   /** A newer copy of the chat (the chat repository's) is bound. */
   public void updateChat(EChat chat) {
      this.setSession(chat);
   }

   public void setupPanel() {
   }

   /** The page's navigation host (the pages' base spelling). */
   public app.navigation.NavigationHost pageNavigationHost() {
      return this.getRouter();
   }

   /** The input's text changed (the throttled edit action). */
   public void onInputChanged() {
      this.onEditAction();
   }

   public static final class Companion {
      public Companion(DefaultConstructorMarker marker) {
      }
   }
}
