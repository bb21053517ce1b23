/*
 * Updates one Room entity through the DAO's update adapter within a transaction that commits only
 * when handle completes without throwing.
 */
package app.dao;

import com.sytazo.app.models.room.Room;

import java.util.concurrent.Callable;

public final class RoomUpdateTask implements Callable {

  public final RoomDao_Impl dao;

  public final Room room;

  public RoomUpdateTask(RoomDao_Impl dao, Room room) {
    this.dao = dao;
    this.room = room;
  }

  @Override
  public final Object call() {
    RoomDao_Impl dao = this.dao;
    androidx.room.RoomDatabase db = dao.database;
    db.beginTransaction();
    try {
      // The count of changed rows returned by handle is ignored, so updating an entity whose row
      // no longer exists quietly affects zero rows.
      dao.updateAdapter.handle(this.room);
      db.setTransactionSuccessful();
      return null;
    } finally {
      db.endTransaction();
    }
  }
}
