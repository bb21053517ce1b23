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
 * Same mapping as RoomListQueryCopy: the statement is kept for repeated calls and released when
 * this object is collected.
 */
public final class RoomListQueryAlt implements Callable {

  public final RoomDao_Impl dao;

  public final RoomSQLiteQuery statement;

  public RoomListQueryAlt(RoomDao_Impl dao, RoomSQLiteQuery statement) {
    this.dao = dao;
    this.statement = statement;
  }


  @Override
  public final Object call() {
    // A new cursor is opened on every call, all sharing the one statement.
    final Cursor cursor = androidx.room.util.DBUtil.query(dao.database, statement, false, null);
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
      // Presized from the row count; zero rows yields an empty, non-null list.
      final List<Room> result = new ArrayList<Room>(cursor.getCount());
      while (cursor.moveToNext()) {
        final Room _item;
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
        // When the column is NULL the converter receives null.
        final Message _tempLastMessage = dao.converters.toMessage(_cursorLastMessage);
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
        final HashMap _recipients = dao.converters.toRecipients(_cursorRecipients);
        final Date _created;
        final Long _tmp;
        if (cursor.isNull(cursorIndexOfCreated)) {
          _tmp = null;
        } else {
          // Read through a boxed Long so NULL is not turned into 0 before toDate.
          _tmp = cursor.getLong(cursorIndexOfCreated);
        }
        _created = dao.converters.toDate(_tmp);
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
          // Boxed so a NULL unread count stays null.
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
        final HashMap<String, String> _statuses = dao.converters.toStatuses(_cursorStatuses);
        // The constructor lacks readBy, so it is filled in right after construction.
        _item = new Room(_cursorId, _tempLastMessage, _creatorId, _recipients, _created, _status, _unreadCount, _lastMessageId, _statuses);
        final String _cursorReadBy;
        if (cursor.isNull(cursorIndexOfReadBy)) {
          _cursorReadBy = null;
        } else {
          _cursorReadBy = cursor.getString(cursorIndexOfReadBy);
        }
        final ArrayList<String> _readBy = dao.converters.toReadBy(_cursorReadBy);
        _item.setReadBy(_readBy);
        result.add(_item);
      }
      return result;
    } finally {
      // Only the cursor is closed; the statement must stay usable for later calls.
      cursor.close();
    }
  }

  /**
   * Releases the statement only when the callable is collected.
   */
  @Override
  public final void finalize() {
    statement.release();
  }
}
