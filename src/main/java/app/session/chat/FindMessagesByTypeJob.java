package app.session.chat;

import app.message.util.ChatUtilsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import pb.Conversation;

/**
 * Returns a chat's messages whose type is among $types. With $cacheOnly only the cache is read, in
 * the message-id order getMessages gives. Otherwise stored messages are merged in, and $userId
 * must not be -1.
 */
@DebugMetadata(c = "pub.fury.im.imsdk.session.chat.ChatVM$findMessagesByType$2", f = "ChatVM.kt", l = {}, m = "invokeSuspend")
public final class FindMessagesByTypeJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final long $chatId;
    public final boolean $cacheOnly;
    public final Conversation.ChatMessageType[] $types;
    public final long $userId;
    public final ChatViewModel this$0;

    public FindMessagesByTypeJob(ChatViewModel chatViewModel, long chatId, Conversation.ChatMessageType[] chatMessageTypeArr, boolean cacheOnly, long userId, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.this$0 = chatViewModel;
        this.$chatId = chatId;
        this.$types = chatMessageTypeArr;
        this.$cacheOnly = cacheOnly;
        this.$userId = userId;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        Intrinsics.checkNotNullParameter(continuation, "completion");
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new FindMessagesByTypeJob(this.this$0, this.$chatId, this.$types, this.$cacheOnly, this.$userId, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh job with the given completion and runs its body.
        return ((FindMessagesByTypeJob) (Object) create(obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        Iterable messages = this.this$0.cacheManager.getMessages(this.$chatId);
        Collection arrayList = new ArrayList();
        Iterator it = messages.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            if (Boolean.valueOf(kotlin.collections.ArraysKt.contains(this.$types, ((Conversation.ChatMessage) next).getType()))) {
                arrayList.add(next);
            }
        }
        if (!this.$cacheOnly) {
            // A $userId of -1 throws IllegalStateException before storage is read.
            if (this.$userId != -1L) {
                ChatStorage chatStorage = ChatStorage.INSTANCE;
                Iterable<Conversation.ChatMessage> loadMessages = ChatStorage.loadMessages(this.$userId, this.$chatId);
                ArrayList arrayList2 = new ArrayList();
                for (Conversation.ChatMessage chatMessage : loadMessages) {
                    if (Boolean.valueOf(kotlin.collections.ArraysKt.contains(this.$types, chatMessage.getType()))) {
                        arrayList2.add(chatMessage);
                    }
                }
                // Merge cached and stored messages by message id, then order by id
                ArrayList arrayList3 = new ArrayList(arrayList);
                app.message.util.ChatUtilsKt.addAllUniqueBy(arrayList3, arrayList2, MessageIdSelector.INSTANCE);
                // A list of zero or one message is already in order, so sorting is skipped.
                if (arrayList3.size() > 1) {
                    kotlin.collections.CollectionsKt.sortWith(arrayList3, new ChatMessageIdComparator());
                }
                return arrayList3;
            }
            throw new IllegalStateException("mode != 0 && userId == -1".toString());
        }
        return arrayList;
    }
}
