/*
 * Inserts one Room through the DAO's insert adapter inside a single database transaction and
 * returns kotlin.Unit.
 */
package app.dao;

import com.sytazo.app.models.room.Room;

import java.util.concurrent.Callable;

public final class InsertRoomCallable implements Callable {

  public final RoomDao_Impl dao;
  public final Room room;

  public InsertRoomCallable(RoomDao_Impl dao, Room room) {
    this.dao = dao;
    this.room = room;
  }

  @Override
  public final Object call() {
    dao.database.beginTransaction();
    try {
      dao.insertAdapter.insert(room);
      dao.database.setTransactionSuccessful();
      return kotlin.Unit.INSTANCE;
    } finally {
      // If insert throws, the transaction ends without being marked successful, so the insert is
      // rolled back.
      dao.database.endTransaction();
    }
  }
}
