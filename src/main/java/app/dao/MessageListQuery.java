/*
 * Executes its Room statement on every call and builds one Message per returned row, giving back
 * an ArrayList in cursor order that is empty when the query matches nothing. The eight column
 * positions are resolved by name up front, so column order in the SELECT does not matter, but
 * every named column must be present. The cursor is always closed before call returns or throws;
 * the pooled statement goes back to Room only at finalization.
 */
package app.dao;

import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;

import android.database.Cursor;

import com.sytazo.app.models.Message;

import com.sytazo.app.room.converter.Converters;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.concurrent.Callable;

// Callable zum Laden einer Liste von Nachrichten aus der lokalen Datenbank, basierend auf dem
// übergebenen Statement
public final class MessageListQuery implements Callable {

  public final MessageDaoImpl dao;

  public final RoomSQLiteQuery statement;

  public MessageListQuery(final MessageDaoImpl dao, final RoomSQLiteQuery statement) {
    this.dao = dao;
    this.statement = statement;
  }

  @Override
  public final Object call() {
    // The false flag skips copying rows into an in-memory cursor, and no cancellation signal is
    // given.
    Cursor query = androidx.room.util.DBUtil.query(this.dao.database, this.statement, false, null);
    try {
      // An exception is thrown here if the result lacks this or any following column, before any
      // row is mapped.
      int index0 = CursorUtil.getColumnIndexOrThrow(query, "id");
      int index1 = CursorUtil.getColumnIndexOrThrow(query, "tempId");
      int index2 = CursorUtil.getColumnIndexOrThrow(query, "body");
      int index3 = CursorUtil.getColumnIndexOrThrow(query, "senderId");
      int index4 = CursorUtil.getColumnIndexOrThrow(query, "created");
      int index5 = CursorUtil.getColumnIndexOrThrow(query, "roomId");
      int index6 = CursorUtil.getColumnIndexOrThrow(query, "messageStatus");
      int index7 = CursorUtil.getColumnIndexOrThrow(query, "metadata");
      // Initial capacity equals the number of rows; for example, 20 rows allocate space for 20
      // messages at once.
      ArrayList<Message> messages = new ArrayList<>(query.getCount());
      while (query.moveToNext()) {

        String id;
        if (query.isNull(index0)) {
          id = null;
        } else {
          id = query.getString(index0);
        }

        String tempId;
        if (query.isNull(index1)) {
          tempId = null;
        } else {
          tempId = query.getString(index1);
        }

        String body;
        if (query.isNull(index2)) {
          body = null;
        } else {
          body = query.getString(index2);
        }

        String senderId;
        if (query.isNull(index3)) {
          senderId = null;
        } else {
          senderId = query.getString(index3);
        }

        // Boxed so that a NULL created column stays null on its way to Converters.toDate instead
        // of turning into 0.
        Long created;
        if (query.isNull(index4)) {
          created = null;
        } else {
          created = query.getLong(index4);
        }
        Date date = Converters.toDate(created);
        String roomId = query.isNull(index5) ? null : query.getString(index5);
        String messageStatus = query.isNull(index6) ? null : query.getString(index6);
        // The metadata text goes through the converter to become a map, and NULL is passed on as
        // null.
        HashMap metadata = Converters.toMap(query.isNull(index7) ? null : query.getString(index7));
        Message message = new Message(id, tempId,
                body, senderId,
                date,
                roomId, messageStatus, metadata);
        messages.add(message);
      }
      return messages;
    } finally {
      query.close();
    }
  }

  @Override
  public final void finalize() {
    // Returning the statement to Room's pool in the finalizer keeps the query bound for as long as
    // this callable can still be invoked.
    this.statement.release();
  }
}
