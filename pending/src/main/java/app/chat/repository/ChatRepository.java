package app.chat.repository;


import app.result.Result;
import h0.Unit;
import h0.q.Continuation;

import java.util.List;
import java.util.Objects;

import pub.fury.im.domain.entity.EChat;
import pub.fury.im.domain.entity.EMessage;

/** Chat repository interface */
public interface ChatRepository {
    /**
     * Pairs a list of chats with the scene it applies to.
     */
    public static final class ChatChangeEvent {
        public final List<EChat> chats;
        public final app.chat.model.ChatScene scene;

        public ChatChangeEvent(List<EChat> chats, app.chat.model.ChatScene scene) {
            this.chats = chats;
            this.scene = scene;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof ChatChangeEvent)) return false;
            ChatChangeEvent that = (ChatChangeEvent) o;
            // Lists compare element by element; singleton scenes compare by identity, CustomScene
            // by context.
            return Objects.equals(chats, that.chats) && Objects.equals(scene, that.scene);
        }

        @Override
        public int hashCode() {
            // Null chats or scene contribute 0 to the hash.
            int result = chats != null ? chats.hashCode() : 0;
            result = 31 * result + (scene != null ? scene.hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            return new StringBuilder("ChatChangeEvent(chats=")
                    .append(chats)
                    .append(", scene=")
                    .append(scene)
                    .append(")")
                    .toString();
        }
    }

    /**
     * Each lookup takes a Continuation typed by the Result it yields; the declared return type is
     * Object.
     */
    Object fetchChatsForScene(int scope, int method, app.chat.model.ChatScene scene, Continuation<? super Result<List<EChat>>> continuation);

    Object fetchChatForScene(long chatId, boolean isGroup, app.chat.model.ChatScene scene, Continuation<? super Result<EChat>> continuation);

    Object fetchChatInScene(long chatId, boolean isGroup, app.chat.model.ChatScene scene, Continuation<? super Result<EChat>> continuation);

    Object getChat(long chatId, Continuation<? super Result<EChat>> continuation);

    Object findChat(long chatId, Continuation<? super Result<EChat>> continuation);

    Object saveChat(EChat chat, Continuation<? super Result<Unit>> continuation);

    Object updateChatByMessage(EMessage message, Continuation<? super Result<Unit>> continuation);

    Object deleteChat(long chatId, Continuation<? super Result<Unit>> continuation);

    Object hideChat(long chatId, Continuation<? super Result<Unit>> continuation);

    Object setChatPinned(long chatId, boolean pinned, Continuation<? super Result<Unit>> continuation);

    Object getChatsByIds(List<Long> ids, Continuation<? super Result<List<EChat>>> continuation);

    /**
     * The one call here that takes no continuation and returns nothing.
     */
    void clearChatCache();
}
