/*
 * Runs the DAO's shared update/delete statement inside a database transaction and returns null;
 * the statement is borrowed from sharedStatement and handed back afterwards.
 */
package app.dao;

import java.util.concurrent.Callable;

public final class ExecuteStatementCallable implements Callable {

  public final RoomDao_Impl secondDao;

  public ExecuteStatementCallable(RoomDao_Impl secondDao) {
    this.secondDao = secondDao;
  }

  @Override
  public final Object call() {
    final androidx.sqlite.db.SupportSQLiteStatement executeStatement = secondDao.sharedStatement.acquire();

    try {
      secondDao.database.beginTransaction();
      try {
        executeStatement.executeUpdateDelete();
        secondDao.database.setTransactionSuccessful();
        return null;
      } finally {
        secondDao.database.endTransaction();
      }
    } finally {
      // The statement is returned here, in the outer finally, even when the update or the
      // transaction throws.
      secondDao.sharedStatement.release(executeStatement);
    }
  }
}
