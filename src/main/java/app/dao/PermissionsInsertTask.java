/*
 * Saves one Permissions entity through the DAO's insert adapter inside a transaction, returning
 * null so the call can back a Completable.
 */
package app.dao;

import com.sytazo.app.models.Permissions;

import java.util.concurrent.Callable;

public final class PermissionsInsertTask implements Callable {

  public final PermissionsDaoImpl dao;

  public final Permissions permissions;

  public PermissionsInsertTask(PermissionsDaoImpl dao, Permissions permissions) {
    this.dao = dao;
    this.permissions = permissions;
  }

  @Override
  public final Object call() {
    PermissionsDaoImpl dao = this.dao;
    androidx.room.RoomDatabase db = dao.database;
    db.beginTransaction();
    try {
      dao.insertAdapter.insert(this.permissions);
      db.setTransactionSuccessful();
      // The return sits inside try, so endTransaction still runs afterwards and commits because
      // the success flag was set just before.
      return null;
    } finally {
      db.endTransaction();
    }
  }
}
