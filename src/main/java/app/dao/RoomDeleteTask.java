/*
 * Deletes one Room entity through the DAO's delete adapter inside a transaction that commits only
 * if handle returns normally.
 */
package app.dao;

import com.sytazo.app.models.room.Room;

import java.util.concurrent.Callable;

public final class RoomDeleteTask implements Callable {

  public final RoomDao_Impl dao;

  public final Room room;

  public RoomDeleteTask(RoomDao_Impl dao, Room room) {
    this.dao = dao;
    this.room = room;
  }

  @Override
  public final Object call() {
    RoomDao_Impl dao = this.dao;
    androidx.room.RoomDatabase db = dao.database;
    db.beginTransaction();
    try {
      // The count of affected rows returned by handle is dropped, so a Room with no stored row is
      // not treated as an error.
      dao.deleteAdapter.handle(this.room);
      db.setTransactionSuccessful();
      return null;
    } finally {
      db.endTransaction();
    }
  }
}
