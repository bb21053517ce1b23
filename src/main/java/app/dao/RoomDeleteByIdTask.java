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
    j6.q_2 deleteByIdStatement = dao.deleteByIdStatement;
    j6.l_2 database = dao.database;
    // The id is bound before the transaction starts; a null id binds NULL, which deletes nothing.
    o6.f_2 statement = deleteByIdStatement.a();

    String value = id;
    if (value == null) {
      statement.U0(1);
    } else {
      statement.z(1, value);
    }

    try {
      database.c();
      try {
        statement.G();
        database.q();
        return null;
      } finally {
        database.l();
      }
    } finally {
      // The outer finally returns the statement even if the transaction fails, so the shared
      // statement can be reused.
      deleteByIdStatement.d(statement);
    }
  }
}
