/*
 * Deletes the Permissions row whose id equals the given entity's id, binding SQL NULL when that id
 * is null.
 */
package app.dao;

import com.sytazo.app.models.Permissions;

public final class PermissionsDeleteAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {

  public PermissionsDeleteAdapter(androidx.room.RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM `Permissions` WHERE `id` = ?";
  }

  @Override
  public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object value) {
    Permissions permissions = (Permissions) value;
    // In SQL, id = NULL is never true, so an entity with a null id deletes no row.
    if (permissions.getId() == null) {
      statement.bindNull(1);
      return;
    }
    statement.bindString(1, permissions.getId());
  }
}
