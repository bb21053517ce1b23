/*
 * Inserts one message through the DAO's insert adapter inside a database transaction when called,
 * and returns null as the callable result.
 */
package app.dao;

import com.sytazo.app.models.Message;

import java.util.concurrent.Callable;

public final class MessageInsertTask implements Callable {

    public final MessageDaoImpl dao;

    public final Message message;

    public MessageInsertTask(final MessageDaoImpl dao, final Message message) {
        this.dao = dao;
        this.message = message;
    }

    @Override
    public final Object call() {
        MessageDaoImpl dao = this.dao;
        androidx.room.RoomDatabase db = dao.database;
        db.beginTransaction();
        try {
            dao.insertAdapter.insert(this.message);
            // If insert throws, this line is skipped, so endTransaction in the finally block rolls
            // the insert back instead of committing it.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return null;
    }
}
