package app.dao;

import java.util.concurrent.Callable;

/**
 * Callable that deletes a room by id using a shared prepared statement, which is acquired from
 * deleteByIdStatement and always handed back.
 */
public final class RoomDeleteByIdTask implements Callable {

  public final RoomDao_Impl dao;

  public final String id;

  public RoomDeleteByIdTask(RoomDao_Impl dao, String id) {
    this.dao = dao;
    this.id = id;
  }

  @Override
  public final Object call() {
    RoomDao_Impl dao = this.dao;
    androidx.room.SharedSQLiteStatement deleteByIdStatement = dao.deleteByIdStatement;
    androidx.room.RoomDatabase database = dao.database;
    // The id is bound before the transaction starts; a null id binds NULL, which deletes nothing.
    androidx.sqlite.db.SupportSQLiteStatement statement = deleteByIdStatement.a();

    String value = id;
    if (value == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, value);
    }

    try {
      database.beginTransaction();
      try {
        statement.executeUpdateDelete();
        database.setTransactionSuccessful();
        return null;
      } finally {
        database.endTransaction();
      }
    } finally {
      // The outer finally returns the statement even if the transaction fails, so the shared
      // statement can be reused.
      deleteByIdStatement.d(statement);
    }
  }
}
