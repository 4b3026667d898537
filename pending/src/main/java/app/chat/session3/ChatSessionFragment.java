/*
 * A chat message list page that lazily builds one ImageMessageItemFactory, hands it out as both of
 * its controller types, and fills each of the factory's callback slots with a function reference
 * bound to this fragment. Those references call the static helpers here, which in turn call
 * instance methods inherited from ChatMsgListPage or use its chatAdapter. Views looked up by id
 * are cached in a map that lives from the first lookup until the view is destroyed.
 */
package app.chat.session3;

import kotlin.LazyKt;
import android.content.Context;
import android.view.View;

import java.util.HashMap;

import app.chat.message3.MessageModelBuilder;
import app.chat.message.contract.ChatModelBuilder;
import app.chat.message3.ChatMsgListPage;
import app.chat.message3.ExchangeWxGuideCoroutine;
import app.chat.message3.MessageActionListener;
import app.login.LoginManager;
import app.message.util.ChatUtilsKt;
import pb.Conversation;
import pb.User;

public final class ChatSessionFragment extends ChatMsgListPage {
  /**
   * Maps a view id to the View found for it. The map is created on the first lookup and emptied by
   * clearViewCache, so it holds views of the current view hierarchy only.
   */
  public HashMap viewCache8;
  /**
   * The factory is built on the first getValue, not at construction, and both controller getters
   * return this one instance. Every callback slot it fills calls back into this fragment.
   */
  public final kotlin.Lazy presenterLazy = LazyKt.lazy(new kotlin.jvm.functions.Function0() {
    @Override
    public Object invoke() {
      ImageMessageItemFactory imageMessageItemFactory = new ImageMessageItemFactory();
      imageMessageItemFactory.onImageClick = new ChatImageClickRef(ChatSessionFragment.this);
      imageMessageItemFactory.onAvatarPressed = new AvatarPressedRef(ChatSessionFragment.this);
      imageMessageItemFactory.onVoiceClick = new ChatVoiceClickRef(ChatSessionFragment.this);
      imageMessageItemFactory.onCallClick = new CallClickRef(ChatSessionFragment.this);
      imageMessageItemFactory.onGiftAgreeClick = new GiftAgreeClickAdapter(ChatSessionFragment.this);
      imageMessageItemFactory.onNameCardClick = new NameCardClickAdapter(ChatSessionFragment.this);
      imageMessageItemFactory.onMessageLongPress = new MessageLongPressAdapter(ChatSessionFragment.this);
      imageMessageItemFactory.onExchangeWxReqClick = new ExchangeWxReqClickAdapter(ChatSessionFragment.this);
      imageMessageItemFactory.onExchangeLocReqClick = new ExchangeLocReqClickAdapter(ChatSessionFragment.this);
      imageMessageItemFactory.onExchangeWxGuidReqClick = new ExchangeWxGuidReqRef(ChatSessionFragment.this);
      AstrologyTipRef astrologyTipRef = new AstrologyTipRef(ChatSessionFragment.this);
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(astrologyTipRef, "block");
      imageMessageItemFactory.astrologyTip = astrologyTipRef;
      imageMessageItemFactory.onGiftContinueSend = new GiftContinueSendRef(ChatSessionFragment.this);
      imageMessageItemFactory.onGiftSendBack = new GiftSendBackRef(ChatSessionFragment.this);
      return imageMessageItemFactory;
    }
  });

  /**
   * Each static helper below takes the fragment as its first argument, so an adapter that holds
   * only a receiver can reach the fragment's methods. Most of them just forward their arguments
   * unchanged.
   */
  public static final void forwardMessageLongPress(ChatSessionFragment chatSessionFragment, View view, Conversation.ChatMessage chatMessage) {
    chatSessionFragment.onMessageLongPress(view, chatMessage);
  }

  public static final void forwardExchangeWxReq(ChatSessionFragment chatSessionFragment, Context context, Conversation.ChatMessage chatMessage) {
    chatSessionFragment.openExchangeWx(context, chatMessage);
  }

  public static final void forwardMessageAction(ChatSessionFragment chatSessionFragment, Conversation.ChatMessage chatMessage) {
    chatSessionFragment.handleMessageAction(chatMessage);
  }

  public static final void forwardExchangeLocReq(ChatSessionFragment chatSessionFragment, Context context, Conversation.ChatMessage chatMessage) {
    chatSessionFragment.openExLocation(context, chatMessage);
  }

  /**
   * The context and message are only null-checked and are not passed on. The launched
   * ExchangeWxGuideCoroutine gets a null continuation argument.
   */
  public static final void startExchangeFlow(ChatSessionFragment chatSessionFragment, Context context, Conversation.ChatMessage chatMessage) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(chatMessage, "message");
    chatSessionFragment.launch(new ExchangeWxGuideCoroutine(null));
  }

  /**
   * Beyond the null checks, the fragment and message are ignored, and the fixed "DEPRECATED" tip
   * is shown.
   */
  public static final void showDeprecatedToast(ChatSessionFragment chatSessionFragment, Context context, Conversation.ChatMessage chatMessage) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(chatMessage, "message");
    ChatUtilsKt.showTip("DEPRECATED", true);
  }

  /**
   * Passes the message and flag to the adapter's onMessageAction. When chatAdapter is null, the
   * call does nothing.
   */
  public static final void updateMessageState(ChatSessionFragment chatSessionFragment, Conversation.ChatMessage chatMessage, boolean z) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(chatMessage, "message");
    MessageActionListener<Conversation.ChatMessage> messageActionListener = chatSessionFragment.chatAdapter;
    if (messageActionListener != null) {
      messageActionListener.onMessageAction(chatMessage, z);
    }
  }

  /**
   * The message is only null-checked. The adapter redraws through refresh(), and a null
   * chatAdapter makes this a no-op.
   */
  public static final void refreshMessage(ChatSessionFragment chatSessionFragment, Conversation.ChatMessage chatMessage) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(chatMessage, "message");
    MessageActionListener<Conversation.ChatMessage> messageActionListener = chatSessionFragment.chatAdapter;
    if (messageActionListener != null) {
      messageActionListener.refresh();
    }
  }

  /**
   * Returns showMessageMenu's result so the long-press adapter can hand the boolean back to its
   * caller.
   */
  public static final boolean onMessageLongPressed(ChatSessionFragment chatSessionFragment, View view, Conversation.ChatMessage chatMessage) {
    return chatSessionFragment.showMessageMenu(view, chatMessage);
  }

  public static final void forwardNameCardClick(ChatSessionFragment chatSessionFragment, User.UserInfo userInfo) {
    chatSessionFragment.onNameCardClick(userInfo);
  }

  public static final void forwardRequestGiftAgree(ChatSessionFragment chatSessionFragment, Conversation.ChatCT_RequestGift chatCT_RequestGift) {
    chatSessionFragment.onRequestGiftAgree(chatCT_RequestGift);
  }

  public static final void forwardSystemMessage(ChatSessionFragment chatSessionFragment, Context context, Conversation.ChatMessage chatMessage) {
    chatSessionFragment.openAstrologyMatch(context, chatMessage);
  }

  @Override
  public View findCachedView(int i) {
    // The map is created lazily, so a fragment whose views are never looked up allocates none.
    if (this.viewCache8 == null) {
      this.viewCache8 = new HashMap();
    }
    View view = (View) this.viewCache8.get(Integer.valueOf(i));
    // A cache hit returns at once. A stored null counts as a miss and is looked up again.
    if (view != null) {
      return view;
    }
    View view2 = this.getView();
    // getView() is null before the fragment's view exists or after it is destroyed, so null is
    // returned and nothing is cached.
    if (view2 == null) {
      return null;
    }
    View findViewById = view2.findViewById(i);
    // The result is cached even when findViewById found nothing.
    this.viewCache8.put(Integer.valueOf(i), findViewById);
    return findViewById;
  }

  @Override
  public MessageModelBuilder getController() {
    // Returns the same lazily built instance as getController2, typed here as MessageModelBuilder.
    return (ImageMessageItemFactory) this.presenterLazy.getValue();
  }

  @Override
  public void openUserDetail(Context context, User.UserInfo userInfo) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userInfo, "userInfo");
    long userId = userInfo.getUserId();
    // A null uid never matches any userId, so in that case the profile does not open.
    Long uid = LoginManager.INSTANCE.getUid();
    // Only the signed-in user's own profile opens from this session.
    if (uid != null && userId == uid.longValue()) {
      super.openUserDetail(context, userInfo);
    }
  }

  @Override
  public ChatModelBuilder getController2() {
    return (ImageMessageItemFactory) this.presenterLazy.getValue();
  }

  @Override
  public void clearViewCache() {
    // Does nothing when no lookup has created the map yet.
    HashMap hashMap = this.viewCache8;
    if (hashMap != null) {
      hashMap.clear();
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Runs after the base teardown, so a view recreated later never gets a View from the old
    // hierarchy out of the cache.
    clearViewCache();
  }
}
