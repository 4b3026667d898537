/*
 * Builds a chat message that carries a map location and sends it. First it resolves a readable
 * address for the coordinates, through a shared LruCache on LocationHelper, using a saved language
 * choice or the device locale. Then it fills the sender, receiver and content of a
 * ChatMessageSendRequest and hands the request to the chat view model. Failures go to
 * SendLocationFailureHandler, and on success the inner LocationCallbackContinuation runs the
 * caller's optional callback.
 */
package app.chat.sender;

import kotlin.ResultKt;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.location.Address;
import android.os.Build;
import android.util.Log;

import app.bridge.AppBridge;
import app.bridge.BridgeHolder;
import app.chat.session.ChatSessionActions;
import app.chat.session.SessionHolder;
import app.im.client.ImChatPresenter;
import app.im.client.MessageBuilder;
import app.im.request.DataRequest;
import app.location.LocationHelper;
import app.message.util.ChatUtilsKt;

import com.google.protobuf.GeneratedMessageLite;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

import pb.Conversation;
import pb.User;

@DebugMetadata(c = "pub.fury.im.features.conversation.session.panel.ChatMessageSender$sendLocationMessage$1", f = "ChatMessageSender.kt", l = {}, m = "invokeSuspend")
public final class SendLocationMessageJob extends SuspendLambda implements Function2<Object, Object, Object> {

    // These inputs are captured when the job is made, and create copies every one of them into
    // each new instance.
    public final Context context;
    public final Conversation.Chat chat;
    public final ImChatPresenter sender;
    public final Function0 callback;
    public final double latitude;

    public final double longitude;

    // The value argument is ignored; the new job gets the same coordinates, context, chat,
    // presenter and callback, bound to the given completion.
    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      Intrinsics.checkNotNullParameter(completion, "completion");
      return (Continuation<Unit>) (Continuation) new SendLocationMessageJob(this.latitude, this.longitude, this.context, this.chat, this.sender, this.callback, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
      ChatUtilsKt.throwOnFailure(result);
      Log.d("MessageSender/C", "on get location lat=" + this.latitude + " lng=" + this.longitude);
      LocationHelper helper = LocationHelper.INSTANCE;
      double lat = this.latitude;
      double lng = this.longitude;
      Context c = this.context;
      Intrinsics.checkNotNullParameter(c, "c");
      Intrinsics.checkNotNullParameter(c, "c");
      Intrinsics.checkNotNullParameter(c, "c");
      // A language code saved under CHOOSE_LANGUAGE in the "language" preferences wins over the
      // system locale; mode 0 opens them as private preferences.
      String language = c.getSharedPreferences("language", 0).getString("CHOOSE_LANGUAGE", null);
      Locale locale;
      if (language != null) {
        locale = new Locale(language);
      } else {
        locale = null;
      }
      // Without a saved choice, the first configured system locale is used; before API 24, the
      // single config.locale field is read instead.
      if (locale == null) {
        Resources resources = c.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "c.resources");
        Configuration configuration = resources.getConfiguration();
        Intrinsics.checkNotNullExpressionValue(configuration, "c.resources.configuration");
        String expression;
        if (Build.VERSION.SDK_INT >= 24) {
          locale = configuration.getLocales().get(0);
          expression = "config.locales[0]";
        } else {
          locale = configuration.locale;
          expression = "config.locale";
        }
        Intrinsics.checkNotNullExpressionValue(locale, expression);
      }
      Intrinsics.checkNotNullParameter(locale, "locale");
      // The key is the two numbers joined with nothing between them, so lat 1.5 and lng 2.25 give
      // "1.52.25".
      String cacheKey = "" + lat + lng;
      String address = (String) ((androidx.collection.LruCache) LocationHelper.addressCache.getValue()).get(cacheKey);
      // An empty cached string counts as a miss, so that point is looked up again.
      if (address == null || address.length() == 0) {
        Address found = LocationHelper.lookupAddress(lat, lng, locale);
        // When the lookup finds nothing, the literal "unknown" is both sent and cached, so later
        // sends at the same point skip the lookup.
        address = found == null ? "unknown" : found.getAddressLine(0);
        ((androidx.collection.LruCache) LocationHelper.addressCache.getValue()).put(cacheKey, address);
      }

      Log.d("MessageSender/C", "address: " + address);

      Conversation.Chat chat = this.chat;
      Intrinsics.checkNotNullParameter(chat, "chat");
      // A positive master user id becomes the sender; zero or a negative id falls back to the
      // bridge's user id.
      long masterUserId = chat.getMasterUserId();
      Long senderId;
      if (masterUserId <= 0L) {
        AppBridge bridge = BridgeHolder.bridge;
        // BridgeHolder.bridge and SessionHolder.dependency must both be set before sending. If
        // either is unset, the job ends with an exception here.
        if (bridge == null) {
          Intrinsics.throwUninitializedPropertyAccessException("provider");
          throw null;
        }
        senderId = bridge.getUserId();
      } else {
        senderId = masterUserId;
      }
      Intrinsics.checkNotNull(senderId);
      long senderUserId = senderId;
      ChatSessionActions dependency = SessionHolder.api;
      if (dependency == null) {
        Intrinsics.throwUninitializedPropertyAccessException("dependency");
        throw null;
      }
      String source = dependency.getSource();
      User.UserInfo user = chat.getUser();
      Intrinsics.checkNotNullExpressionValue(user, "chat.user");
      // The receiver is the chat's peer user, and both sides are typed as users, whichever sender
      // id was chosen above.
      long userId = user.getUserId();
      long chatId = chat.getChatId();
      Conversation.ChatMessageType type = Conversation.ChatMessageType.CMT_Location;
      MessageBuilder requestBuilder = new MessageBuilder<>();
      Conversation.ChatMessageSendRequest.Builder sendRequestBuilder = Conversation.ChatMessageSendRequest.newBuilder();
      Conversation.ChatMessage.Builder messageBuilder = Conversation.ChatMessage.newBuilder();
      // Send time is in whole seconds, so 12,345 ms becomes 12.
      messageBuilder.setSendTime(System.currentTimeMillis() / 1000);
      messageBuilder.setChatId(chatId);
      messageBuilder.setSenderId(senderUserId);
      messageBuilder.setSource(source);
      messageBuilder.setReceiverId(userId);
      messageBuilder.setReceiverType(Conversation.ChatReceiverType.CRT_User);
      messageBuilder.setSenderType(Conversation.ChatSenderType.CST_User);
      messageBuilder.setType(type);
      messageBuilder.setMessageId(0L);
      Conversation.ChatMessageContent.Builder contentBuilder = Conversation.ChatMessageContent.newBuilder();
      Conversation.ChatCT_Location.Builder locationBuilder = Conversation.ChatCT_Location.newBuilder();
      // desc carries the address text resolved above, next to the raw coordinates.
      locationBuilder.setDesc(address);
      locationBuilder.setLatitude(this.latitude);
      locationBuilder.setLongitude(this.longitude);
      GeneratedMessageLite location = locationBuilder.build();
      Intrinsics.checkNotNullExpressionValue(location, "ChatCT_Location.newBuild\u2026apply { block() }.build()");
      contentBuilder.setLocation((Conversation.ChatCT_Location) location);
      GeneratedMessageLite content = contentBuilder.build();
      Intrinsics.checkNotNullExpressionValue(content, "ChatMessageContent.newBu\u2026apply { block() }.build()");
      messageBuilder.setContent((Conversation.ChatMessageContent) content);
      GeneratedMessageLite message = messageBuilder.build();
      Intrinsics.checkNotNullExpressionValue(message, "ChatMessage.newBuilder().apply { block() }.build()");
      sendRequestBuilder.setChatMessage((Conversation.ChatMessage) message);
      GeneratedMessageLite request = sendRequestBuilder.build();
      Intrinsics.checkNotNullExpressionValue(request, "ChatMessageSendRequest.n\u2026er().also(action).build()");
      requestBuilder.setPayload((Conversation.ChatMessageSendRequest) request);
      // messageType is the command number that commandOf maps to ChatMessageSendRequest, set
      // beside a payload of that same type.
      requestBuilder.messageType = ChatUtilsKt.commandOf(Conversation.ChatMessageSendRequest.class).getNumber();
      DataRequest dataRequest = requestBuilder.build();
      // Failures go to SendLocationFailureHandler and success to LocationCallbackContinuation;
      // both are built here with no completion of their own.
      this.sender.getChatViewModel().sendRequest(this.chat, dataRequest, new SendLocationFailureHandler(null), new LocationCallbackContinuation(null));
      return Unit.INSTANCE;
    }

    // This is the success step: it runs the outer job's callback, if one is set, with no
    // arguments. invoke does this for direct calls, and invokeSuspend does it when the lambda runs
    // as a coroutine.
    @DebugMetadata(c = "pub.fury.im.features.conversation.session.panel.ChatMessageSender$sendLocationMessage$1$2", f = "ChatMessageSender.kt", l = {}, m = "invokeSuspend")
    final class LocationCallbackContinuation extends SuspendLambda implements Function1<Object, Object> {
      LocationCallbackContinuation(Continuation completion) {
        super(1, completion);
      }

      @Override
      public final Object invoke(Object value) {
        Continuation completion = (Continuation) value;
        Intrinsics.checkNotNullParameter(completion, "completion");
        SendLocationMessageJob job = SendLocationMessageJob.this;
        completion.getContext();
        ChatUtilsKt.throwOnFailure(Unit.INSTANCE);
        Function0 callback = job.callback;
        if (callback != null) {
          Unit result = (Unit) callback.invoke();
        }

        return Unit.INSTANCE;
      }

      @Override
      public final Object invokeSuspend(Object result) {
        ChatUtilsKt.throwOnFailure(result);
        Function0 callback = SendLocationMessageJob.this.callback;
        if (callback != null) {
          Unit unit = (Unit) callback.invoke();
        }

        return Unit.INSTANCE;
      }
    }

    // Runs the whole job on the calling thread: create makes a fresh copy, and its invokeSuspend
    // is called with Unit, so the address lookup and the sendRequest call both happen before this
    // returns.
    @Override
    public final Object invoke(Object value, Object completion) {
          return ((SendLocationMessageJob) (Object) this.create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    // Arity 2 matches the Function2 shape: one value plus the completion.
    public SendLocationMessageJob(double lat, double lng, Context context, Conversation.Chat chat, ImChatPresenter sender, Function0 callback, Continuation completion) {
      super(2, completion);
      this.latitude = lat;
      this.longitude = lng;
      this.context = context;
      this.chat = chat;
      this.sender = sender;
      this.callback = callback;
    }
  }
