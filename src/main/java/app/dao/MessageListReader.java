/*
 * On each call, reads all rows of its Room statement into Message objects and returns them as an
 * ArrayList, keeping cursor order and yielding an empty list for an empty result. Eight columns
 * are looked up by name first; if one is missing, the call throws before reading. The cursor is
 * closed in a finally block, and the statement is released to Room's pool only by the finalizer.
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

public final class MessageListReader implements Callable {
  public final MessageDaoImpl dao;

  public final RoomSQLiteQuery statement;

  public MessageListReader(final MessageDaoImpl dao, final RoomSQLiteQuery statement) {
    this.dao = dao;
    this.statement = statement;
  }

  @Override
  public final Object call() {
    // Passing false avoids first copying the rows into memory, and null means no cancellation
    // signal.
    Cursor query = androidx.room.util.DBUtil.query(this.dao.database, this.statement, false, null);
    try {
      int index0 = CursorUtil.getColumnIndexOrThrow(query, "id");
      int index1 = CursorUtil.getColumnIndexOrThrow(query, "tempId");
      int index2 = CursorUtil.getColumnIndexOrThrow(query, "body");
      int index3 = CursorUtil.getColumnIndexOrThrow(query, "senderId");
      int index4 = CursorUtil.getColumnIndexOrThrow(query, "created");
      int index5 = CursorUtil.getColumnIndexOrThrow(query, "roomId");
      int index6 = CursorUtil.getColumnIndexOrThrow(query, "messageStatus");
      int index7 = CursorUtil.getColumnIndexOrThrow(query, "metadata");
      // Capacity is taken from the row count, so adding every row needs no resize.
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

        // A boxed Long keeps a NULL timestamp as null for the date converter, rather than the 0
        // that getLong would give.
        Long created;
        if (query.isNull(index4)) {
          created = null;
        } else {
          created = query.getLong(index4);
        }
        Date date = Converters.toDate(created);
        String roomId = query.isNull(index5) ? null : query.getString(index5);
        String messageStatus = query.isNull(index6) ? null : query.getString(index6);
        // The metadata text is turned into a map by the converter, with NULL passed as null.
        HashMap metadata = Converters.toMap(query.isNull(index7) ? null : query.getString(index7));
        Message message = new Message(id, tempId, body, senderId,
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
    // Released only at finalization so the statement stays bound across repeated calls.
    this.statement.release();
  }
}
