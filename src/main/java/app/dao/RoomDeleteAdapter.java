package app.dao;

import com.sytazo.app.models.room.Room;

/**
 * Deletes a Room by id; a null id binds NULL, which matches no row.
 */
public final class RoomDeleteAdapter extends j6.g_2 {

  public RoomDeleteAdapter(j6.l_2 database) {
    super(database, 0);
  }

  @Override
  public final String c() {
    return "DELETE FROM `Room` WHERE `id` = ?";
  }

  @Override
  public final void e(o6.f_2 statement, Object value) {
    Room room = (Room) value;
    if (room.getId() == null) {
      statement.U0(1);
      return;
    }
    statement.z(1, room.getId());
  }
}
