package app.dao;

import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;

import android.database.Cursor;

import com.sytazo.app.models.Message;
import com.sytazo.app.models.room.Room;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Maps every cursor row to a Room and releases the query statement as soon as the rows are read,
 * so one instance is good for a single call only.
 */
public final class RoomListQuery implements Callable {

  public final RoomDao_Impl secondDao;

  public final RoomSQLiteQuery statement;

  public RoomListQuery(RoomDao_Impl secondDao, RoomSQLiteQuery statement) {
    this.secondDao = secondDao;
    this.statement = statement;
  }

  @Override
  public final Object call() {
    // Column indexes are looked up by name once, before the loop, so the row loop does not depend
    // on column order in the query.
    final Cursor cursor = androidx.room.util.DBUtil.query(secondDao.database, statement, false, null);
    try {
      final int cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
      final int cursorIndexOfLastMessage = CursorUtil.getColumnIndexOrThrow(cursor, "lastMessage");
      final int cursorIndexOfCreatorId = CursorUtil.getColumnIndexOrThrow(cursor, "creatorId");
      final int cursorIndexOfRecipients = CursorUtil.getColumnIndexOrThrow(cursor, "recipients");
      final int cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(cursor, "created");
      final int cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
      final int cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(cursor, "unreadCount");
      final int cursorIndexOfLastMessageId = CursorUtil.getColumnIndexOrThrow(cursor, "lastMessageId");
      final int cursorIndexOfStatuses = CursorUtil.getColumnIndexOrThrow(cursor, "statuses");
      final int cursorIndexOfReadBy = CursorUtil.getColumnIndexOrThrow(cursor, "readBy");
      // Sized from the row count so the list does not regrow; an empty cursor gives an empty list,
      // never null.
      final List<Room> result = new ArrayList<Room>(cursor.getCount());
      while (cursor.moveToNext()) {
        final Room tempResult;
        final String _cursorId;
        if (cursor.isNull(cursorIndexOfId)) {
          _cursorId = null;
        } else {
          _cursorId = cursor.getString(cursorIndexOfId);
        }
        final String _cursorLastMessage;
        if (cursor.isNull(cursorIndexOfLastMessage)) {
          _cursorLastMessage = null;
        } else {
          _cursorLastMessage = cursor.getString(cursorIndexOfLastMessage);
        }
        // The converter gets null when the column is SQL NULL; whatever it returns for null
        // becomes the room's last message.
        final Message _tempLastMessage = secondDao.converters.toMessage(_cursorLastMessage);
        final String _creatorId;
        if (cursor.isNull(cursorIndexOfCreatorId)) {
          _creatorId = null;
        } else {
          _creatorId = cursor.getString(cursorIndexOfCreatorId);
        }
        final String _cursorRecipients;
        if (cursor.isNull(cursorIndexOfRecipients)) {
          _cursorRecipients = null;
        } else {
          _cursorRecipients = cursor.getString(cursorIndexOfRecipients);
        }
        final HashMap _recipients = secondDao.converters.toRecipients(_cursorRecipients);
        final Date _created;
        final Long _tmp;
        if (cursor.isNull(cursorIndexOfCreated)) {
          _tmp = null;
        } else {
          // The column is read as a long and wrapped in Long so that a NULL stays null instead of
          // becoming 0.
          _tmp = cursor.getLong(cursorIndexOfCreated);
        }
        _created = secondDao.converters.toDate(_tmp);
        final String _status;
        if (cursor.isNull(cursorIndexOfStatus)) {
          _status = null;
        } else {
          _status = cursor.getString(cursorIndexOfStatus);
        }
        final Integer _unreadCount;
        if (cursor.isNull(cursorIndexOfUnreadCount)) {
          _unreadCount = null;
        } else {
          // Boxed Integer keeps NULL distinct from a stored 0 unread count.
          _unreadCount = cursor.getInt(cursorIndexOfUnreadCount);
        }
        final String _lastMessageId;
        if (cursor.isNull(cursorIndexOfLastMessageId)) {
          _lastMessageId = null;
        } else {
          _lastMessageId = cursor.getString(cursorIndexOfLastMessageId);
        }
        final String _cursorStatuses;
        if (cursor.isNull(cursorIndexOfStatuses)) {
          _cursorStatuses = null;
        } else {
          _cursorStatuses = cursor.getString(cursorIndexOfStatuses);
        }
        final HashMap<String, String> _statuses = secondDao.converters.toStatuses(_cursorStatuses);
        // readBy is not a constructor argument, so it is set after the Room is built.
        tempResult = new Room(_cursorId,_tempLastMessage,_creatorId,_recipients,_created,_status,_unreadCount,_lastMessageId,_statuses);
        final String _cursorReadBy;
        if (cursor.isNull(cursorIndexOfReadBy)) {
          _cursorReadBy = null;
        } else {
          _cursorReadBy = cursor.getString(cursorIndexOfReadBy);
        }
        final ArrayList<String> _readBy = secondDao.converters.toReadBy(_cursorReadBy);
        tempResult.setReadBy(_readBy);
        result.add(tempResult);
      }
      return result;
    } finally {
      // The cursor closes before the statement is released, on both the normal and the exception
      // path.
      cursor.close();
      statement.release();
    }
  }
}
