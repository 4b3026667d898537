package app.session.chat;

import kotlin.collections.CollectionsKt;
import android.util.Log;

import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import kotlin.text.StringsKt;

import pb.Conversation;

public final class ChatStorage {
    public static final ChatStorage INSTANCE = null;

    /** The MMKV store of the given id (e.g. "ml_login_info", "phone_recharge_config", "<userId>_<chatId>"). */
    public static MMKV getMmkv(String id) {
        return MMKV.mmkvWithID(id);
    }

    /** The store of one user, named by the user id: chat ids and per-user flags. */
    /** The MMKV store of this id (same as getMmkv). */
    public static MMKV get(String id) {
        return getMmkv(id);
    }

    /** The local tab's spelling of prefsFor. */
    public static MMKV of(long userId) {
        return prefsFor(userId);
    }

    public static MMKV prefsFor(long userId) {
        return getMmkv(String.valueOf(userId));
    }

    /** The app's own store (not one user's): e.g. the last location, "last_location_json". */
    public static MMKV getPreferences() {
        return MMKV.defaultMMKV();
    }
    public static final ReentrantReadWriteLock chatLock = new ReentrantReadWriteLock();

    /**
     * Reads one chat's messages under the read lock, which finally releases on every return. The
     * store is "<userId>_<chatId>", the id list is "MESSAGE_IDS_<chatId>" and each message is
     * "message_<chatId>_<id>". For example, user 7, chat 42, id 5 gives "7_42" and "message_42_5".
     */
    public static final List<Conversation.ChatMessage> loadMessages(long userId, long chatId) {
        ReentrantReadWriteLock.ReadLock readLock = chatLock.readLock();
        readLock.lock();
        try {
            Log.d("OKIM", "get chat message list in storage chatId=" + chatId);
            ChatStorage storage = ChatStorage.INSTANCE;
            MMKV mmkv = ChatStorage.getMmkv(userId + "_" + chatId);
            Object obj = null;
            String string = mmkv.getString("MESSAGE_IDS_" + chatId, null);
            boolean isEmpty;
            if (string != null && string.length() != 0) {
                isEmpty = false;
            } else {
                isEmpty = true;
            }
            // A missing or empty id list returns before any message is read.
            if (isEmpty) {
                return CollectionsKt.emptyList();
            }
            Iterable ids = StringsKt.split(string, new String[]{","}, false, 0);
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(ids, 10));
            Iterator it = ids.iterator();
            while (it.hasNext()) {
                String str = (String) it.next();
                // A message that fails to read or parse is logged and added as null instead of
                // ending the load.
                try {
                    byte[] bytes = mmkv.getBytes("message_" + chatId + "_" + str, null);
                    obj = Conversation.ChatMessage.parseFrom(bytes);
                } catch (Exception e) {
                    Log.d("OKIM", "read chat message " + str + " from storage failed:" + e.getLocalizedMessage());
                    obj = null;
                }
                arrayList.add(obj);
            }
            return CollectionsKt.filterNotNull(arrayList);
        } finally {
            readLock.unlock();
        }
    }

    /**
     * Deletes "chat_<id>" for each id in CHAT_IDS that is not in list; CHAT_IDS itself is not
     * rewritten. A non-numeric id makes Long.parseLong throw NumberFormatException and stops the
     * sweep.
     */
    public static final void removeStaleChats(MMKV mmkv, List<Long> list) {
        String string = mmkv.getString("CHAT_IDS", null);
        if (string != null && string.length() > 0) {
            Iterator it = StringsKt.split(string, new String[]{","}, false, 0).iterator();
            while (it.hasNext()) {
                String str = (String) it.next();
                if (!list.contains(Long.valueOf(Long.parseLong(str)))) {
                    Log.d("OKIM", "remove chat " + str);
                    mmkv.removeValueForKey("chat_" + str);
                }
            }
        }
    }

    /**
     * Same sweep for one chat's messages: removes "message_<chatId>_<id>" for ids not in list and
     * leaves MESSAGE_IDS_<chatId> as it is.
     */
    public static final void removeStaleMessages(MMKV mmkv, long chatId, List<Long> list) {
        String string = mmkv.getString("MESSAGE_IDS_" + chatId, null);
        if (string != null && string.length() > 0) {
            Iterator it = StringsKt.split(string, new String[]{","}, false, 0).iterator();
            while (it.hasNext()) {
                String str = (String) it.next();
                if (!list.contains(Long.valueOf(Long.parseLong(str)))) {
                    Log.d("OKIM", "remove chat message " + str);
                    mmkv.removeValueForKey("message_" + chatId + "_" + str);
                }
            }
        }
    }
}
