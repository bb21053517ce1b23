/*
 * Passes the held message to the dao's deleteAdapter inside one database transaction and returns
 * null; an exception from handle skips setTransactionSuccessful, so endTransaction in finally
 * rolls the work back.
 */
package app.dao;

import com.sytazo.app.models.Message;

import java.util.concurrent.Callable;

public final class MessageSaveTask implements Callable {
  public final MessageDaoImpl dao;

  public final Message message;

  public MessageSaveTask(MessageDaoImpl dao, Message message) {
    this.dao = dao;

    this.message = message;
  }

  @Override
  public final Object call() throws Exception {
    final MessageDaoImpl dao = this.dao;
    dao.database.beginTransaction();
    try {
      dao.deleteAdapter.handle(message);
      dao.database.setTransactionSuccessful();
      return null;
    } finally {
      dao.database.endTransaction();
    }
  }
}
