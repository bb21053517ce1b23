/*
 * Inserts the held user through the dao's insertAdapter within one transaction and returns null; a
 * failing insert leaves the transaction unmarked, so endTransaction discards it.
 */
package app.dao;

import com.sytazo.app.models.User;

import java.util.concurrent.Callable;

public final class UserSaveTask implements Callable {
  public final UserDao_Impl dao;

  public final User user;

  public UserSaveTask(UserDao_Impl dao, User user) {
    this.dao = dao;

    this.user = user;
  }

  @Override
  public final Object call() throws Exception {
    final UserDao_Impl dao = this.dao;
    dao.database.beginTransaction();
    try {
      dao.insertAdapter.insert(user);
      dao.database.setTransactionSuccessful();
      return null;
    } finally {
      dao.database.endTransaction();
    }
  }
}
