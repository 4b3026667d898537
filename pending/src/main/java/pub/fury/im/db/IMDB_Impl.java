package pub.fury.im.db;

import app.db.dao.ChatDao;
import app.db.dao.MessageDao;
import app.db.dao.UserDao;

public final class IMDB_Impl extends IMDB {

  /**
   * Volatile for the unlocked first read in IMDB's delegates. There, these fields are only written
   * while holding the lock on this instance.
   */
  public volatile ChatDao chatDaoCache;

  public volatile UserDao userDaoCache;

  public volatile MessageDao messageDaoCache;
}
