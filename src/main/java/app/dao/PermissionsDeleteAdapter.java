package app.dao;

import com.sytazo.app.models.Permissions;

/**
 * Binds only the id for a delete by primary key; a null id binds NULL, and `id` = NULL matches no
 * row.
 */
public final class PermissionsDeleteAdapter extends j6.g_2 {

  public PermissionsDeleteAdapter(j6.l_2 database) {
    super(database, 0);
  }

  @Override
  public final String c() {
    return "DELETE FROM `Permissions` WHERE `id` = ?";
  }

  @Override
  public final void e(o6.f_2 statement, Object value) {
    Permissions permissions = (Permissions) value;
    if (permissions.getId() == null) {
      statement.U0(1);
      return;
    }
    statement.z(1, permissions.getId());
  }
}
