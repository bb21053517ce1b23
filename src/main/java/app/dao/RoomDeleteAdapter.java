/*
 * Deletes the Room row whose id equals the given entity's id, with a null id bound as SQL NULL.
 */
package app.dao;

import com.sytazo.app.models.room.Room;

public final class RoomDeleteAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {

  public RoomDeleteAdapter(androidx.room.RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM `Room` WHERE `id` = ?";
  }

  @Override
  public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object value) {
    Room room = (Room) value;
    // Since id = NULL is never true in SQL, a Room with a null id removes no row.
    if (room.getId() == null) {
      statement.bindNull(1);
      return;
    }
    statement.bindString(1, room.getId());
  }
}
