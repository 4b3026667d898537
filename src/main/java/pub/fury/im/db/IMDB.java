/*
 * Room database base class that exposes chat, user and message DAOs as lazily built wrappers. Each
 * getter reads a Lazy field set up in the constructor. The first read runs a lambda that fetches
 * or creates the raw DAO held on the IMDB_Impl subclass and wraps it together with this database.
 * Raw DAOs live in volatile fields on the subclass and are created once under a lock on the
 * instance, so every wrapper that gets built shares the same raw DAO.
 */
package pub.fury.im.db;

import app.message.util.ChatUtilsKt;
import kotlin.LazyKt;
import androidx.room.RoomDatabase;

import app.db.dao.ChatDao;
import app.db.dao.ChatDaoImpl;
import app.db.dao.MessageDao;
import app.db.dao.MessageDaoImpl;
import app.db.dao.UserDao;
import app.db.dao.UserDaoImpl;
import app.db.dao2.ChatDaoWrapperImpl;
import app.db.dao2.MessageDaoWrapperImpl;
import app.db.dao2.UserDaoWrapperImpl;


import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public abstract class IMDB extends RoomDatabase {

  public final Lazy chatDao$delegate;

  public final Lazy userDao$delegate;

  public final Lazy messageDao$delegate;

  public final app.db.dao2.ChatDao getChatDao() {
    return (app.db.dao2.ChatDao) chatDao$delegate.getValue();
  }

  public final app.db.dao2.UserDao getUserDao() {
    return (app.db.dao2.UserDao) userDao$delegate.getValue();
  }

  public final app.db.dao2.MessageDao getMessageDao() {
    return (app.db.dao2.MessageDao) messageDao$delegate.getValue();
  }

  public IMDB() {
    // Arity 0 matches Function0. invoke casts this database to IMDB_Impl, so these delegates only
    // work on that subclass.
    final class ChatDaoDelegator extends Lambda implements Function0 {
      @Override
      public Object invoke() {
        IMDB imdb = IMDB.this;
        IMDB_Impl impl = (IMDB_Impl) imdb;
        ChatDao chatDao;
        // Each DAO is created once, guarded by the database instance.
        if (impl.chatDaoCache != null) {
          chatDao = impl.chatDaoCache;
        } else {
          synchronized (impl) {
            // The field is checked again under the lock, so two threads that both pass the first
            // check still build only one DAO.
            if (impl.chatDaoCache == null) {
              impl.chatDaoCache = new ChatDaoImpl(impl);
            }
            chatDao = impl.chatDaoCache;
          }
        }
        return new ChatDaoWrapperImpl(imdb, chatDao);
      }

      ChatDaoDelegator() {
        super(0);
      }
    }
    // Assigned in the constructor, before any getter can read it.
    this.chatDao$delegate = ChatUtilsKt.lazyValue(new ChatDaoDelegator());
    final class UserDaoDelegator extends Lambda implements Function0 {
      @Override
      public Object invoke() {
        IMDB imdb = IMDB.this;
        IMDB_Impl impl = (IMDB_Impl) imdb;
        UserDao userDao;
        if (impl.userDaoCache != null) {
          userDao = impl.userDaoCache;
        } else {
          synchronized (impl) {
            // Same double-checked creation as the chat DAO, using userDaoCache.
            if (impl.userDaoCache == null) {
              impl.userDaoCache = new UserDaoImpl(impl);
            }
            userDao = impl.userDaoCache;
          }
        }
        return new UserDaoWrapperImpl(imdb, userDao);
      }

      UserDaoDelegator() {
        super(0);
      }
    }
    this.userDao$delegate = ChatUtilsKt.lazyValue(new UserDaoDelegator());
    final class MessageDaoDelegator extends Lambda implements Function0 {
      @Override
      public Object invoke() {
        IMDB imdb = IMDB.this;
        IMDB_Impl impl = (IMDB_Impl) imdb;
        MessageDao messageDao;
        if (impl.messageDaoCache != null) {
          messageDao = impl.messageDaoCache;
        } else {
          synchronized (impl) {
            // Same double-checked creation, using messageDaoCache.
            if (impl.messageDaoCache == null) {
              impl.messageDaoCache = new MessageDaoImpl(impl);
            }
            messageDao = impl.messageDaoCache;
          }
        }
        return new MessageDaoWrapperImpl(imdb, messageDao);
      }

      MessageDaoDelegator() {
        super(0);
      }
    }
    this.messageDao$delegate = ChatUtilsKt.lazyValue(new MessageDaoDelegator());
  }
}
