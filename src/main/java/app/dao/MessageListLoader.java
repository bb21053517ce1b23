/*
 * Each call runs the held Room statement, turns every result row into a Message and returns them
 * in cursor order as an ArrayList, which is empty when nothing matches. Columns are located by
 * name before the loop, so the statement must return id, tempId, body, senderId, created, roomId,
 * messageStatus and metadata. The cursor is closed in a finally block on success or failure, while
 * the statement itself goes back to Room's pool only when this object is finalized.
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
public final class MessageListLoader implements Callable {

    public final MessageDaoImpl dao;

    public final RoomSQLiteQuery statement;

    public MessageListLoader(final MessageDaoImpl dao, final RoomSQLiteQuery statement) {
      this.dao = dao;
      this.statement = statement;
    }

    @Override
    public final Object call() {
      // The false flag tells Room not to copy the result into an in-memory cursor, and null
      // supplies no cancellation signal.
      Cursor query = androidx.room.util.DBUtil.query(this.dao.database, this.statement, false, null);
      try {
        // Each index lookup throws when its column is absent, so a statement missing any of the
        // eight columns fails before a single row is read.
        int index0 = CursorUtil.getColumnIndexOrThrow(query, "id");
        int index1 = CursorUtil.getColumnIndexOrThrow(query, "tempId");
        int index2 = CursorUtil.getColumnIndexOrThrow(query, "body");
        int index3 = CursorUtil.getColumnIndexOrThrow(query, "senderId");
        int index4 = CursorUtil.getColumnIndexOrThrow(query, "created");
        int index5 = CursorUtil.getColumnIndexOrThrow(query, "roomId");
        int index6 = CursorUtil.getColumnIndexOrThrow(query, "messageStatus");
        int index7 = CursorUtil.getColumnIndexOrThrow(query, "metadata");
        // Sized from the row count so the list never has to grow while rows are added.
        ArrayList<Message> messages = new ArrayList<>(query.getCount());
        while (query.moveToNext()) {

          // Each string column is checked with isNull before it is read, so SQL NULL maps to a
          // Java null.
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

          // Read into a boxed Long so a NULL timestamp reaches the date converter as null rather
          // than as 0.
          Long created;
          if (query.isNull(index4)) {
            created = null;
          } else {
            created = query.getLong(index4);
          }
          Date date = Converters.toDate(created);
          String roomId = query.isNull(index5) ? null : query.getString(index5);
          String messageStatus = query.isNull(index6) ? null : query.getString(index6);
          // metadata is kept as text and handed to the converter to build the map; a NULL column
          // is passed on as null.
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
      // Releasing here rather than at the end of call leaves the bound statement usable for every
      // later call on this object.
      this.statement.release();
    }
}
