/*
 * Gives access to the Permissions table along two paths. Saving returns a Completable that
 * performs the insert when subscribed. Reading returns a Flowable that reruns a select-all query
 * whenever Room reports a change to the Permissions table. Both paths use the database reference
 * and the insert adapter held here.
 */
package app.dao;

import androidx.room.RoomSQLiteQuery;

import com.sytazo.app.models.Permissions;

import io.reactivex.rxjava3.internal.operators.completable.CompletableFromCallable;
import io.reactivex.rxjava3.core.Flowable;
import java.util.Collections;
import java.util.List;

public final class PermissionsDaoImpl implements PermissionsDao {
  public final androidx.room.RoomDatabase database;

  public final PermissionsInsertAdapter insertAdapter;

  public PermissionsDaoImpl(androidx.room.RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new PermissionsInsertAdapter(database);
    new PermissionsDeleteAdapter(database);
    new PermissionsUpdateAdapter(database);
  }

  @Override
  public final CompletableFromCallable savePermissions(Permissions permissions) {
    final PermissionsInsertTask task = new PermissionsInsertTask(this, permissions);
    // Nothing is written until the Completable is subscribed, and each subscription runs the
    // insert task once more.
    return new CompletableFromCallable(task);
  }

  @Override
  public final Flowable<List<Permissions>> getPermissionsFlowable() {
    // Zero bind arguments because the SQL has no placeholders; the statement is released by the
    // query callable's finalizer, not in this method.
    RoomSQLiteQuery tempStatement = RoomSQLiteQuery.acquire("SELECT * FROM Permissions", 0);
    final String[] tableNames = new String[]{"Permissions"};

    final PermissionsQuery query = new PermissionsQuery(this, tempStatement);

    // The table names tell Room which table's changes trigger a new emission of the whole list.
    return (Flowable<List<Permissions>>) androidx.room.rxjava3.RxRoom.createFlowable(this.database, tableNames, query);
  }

  /** No type converter has to be provided to the database for this DAO. */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
