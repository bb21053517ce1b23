package app.dao;

import com.sytazo.app.models.Permissions;

import io.reactivex.rxjava3.internal.operators.completable.CompletableFromCallable;
import io.reactivex.rxjava3.internal.operators.flowable.FlowableFlatMapMaybe;

/**
 * DAO for the Permissions table; only the insert adapter is kept, and the delete and update
 * adapters are constructed but not stored.
 */
public final class PermissionsDaoImpl implements PermissionsDao {
  public final j6.l_2 database;

  public final PermissionsInsertAdapter insertAdapter;

  public PermissionsDaoImpl(j6.l_2 database) {
    this.database = database;
    this.insertAdapter = new PermissionsInsertAdapter(database);
    new PermissionsDeleteAdapter(database);
    new PermissionsUpdateAdapter(database);
  }

  @Override
  public final CompletableFromCallable savePermissions(Permissions permissions) {
    final PermissionsInsertTask task = new PermissionsInsertTask(this, permissions);
    return new CompletableFromCallable(task);
  }

  @Override
  public final FlowableFlatMapMaybe getPermissionsFlowable() {
    // The query has no bind arguments, hence the 0.
    j6.o_2 tempStatement = j6.o_2.k(0, "SELECT * FROM Permissions");
    // These table names tell the flowable which tables to watch, so a write to Permissions
    // triggers a new emission.
    final String[] tableNames = new String[]{"Permissions"};

    final PermissionsQuery query = new PermissionsQuery(this, tempStatement);

    return l6.g_2.a(this.database, tableNames, query);
  }
}
