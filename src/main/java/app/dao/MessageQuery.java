/*
 * Runs a prepared Room query on the message dao's database and maps the first result row to a
 * Message, returning null when there is none. Columns are located by name and read with a null
 * check each, and created and metadata pass through the dao's converters. The cursor is closed and
 * the statement released in finally, so each instance runs its query once.
 */
package app.dao;

import androidx.room.util.CursorUtil;

import android.database.Cursor;

import com.sytazo.app.models.Message;

import java.util.Date;
import java.util.HashMap;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;

public final class MessageQuery implements Callable {
  public final MessageDaoImpl dao;

  public final RoomSQLiteQuery statement;

  public MessageQuery(MessageDaoImpl dao, RoomSQLiteQuery statement) {
    this.dao = dao;
    this.statement = statement;
  }

  @Override
  public final Object call() throws Exception {
    final MessageDaoImpl dao = this.dao;
    // Opens the cursor without copying it and with no cancellation signal; the try that follows
    // closes it even when mapping throws.
    final Cursor _cursor = androidx.room.util.DBUtil.query(dao.database, this.statement, false, null);
    try {
      // getColumnIndexOrThrow throws if the result lacks a column, before any row is read; the
      // finally block still closes the cursor and releases the statement.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTempId = CursorUtil.getColumnIndexOrThrow(_cursor, "tempId");
      final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
      final int _cursorIndexOfSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "senderId");
      final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
      final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "roomId");
      final int _cursorIndexOfMessageStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "messageStatus");
      final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata");
      final Message _result;
      // An empty result gives null; with several rows only the first is mapped.
      if (_cursor.moveToFirst()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpTempId;
        if (_cursor.isNull(_cursorIndexOfTempId)) {
          _tmpTempId = null;
        } else {
          _tmpTempId = _cursor.getString(_cursorIndexOfTempId);
        }
        final String _tmpBody;
        if (_cursor.isNull(_cursorIndexOfBody)) {
          _tmpBody = null;
        } else {
          _tmpBody = _cursor.getString(_cursorIndexOfBody);
        }
        final String _tmpSenderId;
        if (_cursor.isNull(_cursorIndexOfSenderId)) {
          _tmpSenderId = null;
        } else {
          _tmpSenderId = _cursor.getString(_cursorIndexOfSenderId);
        }
        final Date _tmpCreated;
        // created is kept as a nullable Long so SQL NULL reaches toDate as null rather than as a
        // number.
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfCreated)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfCreated);
        }
        _tmpCreated = dao.converters.toDate(_tmp);
        final String _tmpRoomId;
        if (_cursor.isNull(_cursorIndexOfRoomId)) {
          _tmpRoomId = null;
        } else {
          _tmpRoomId = _cursor.getString(_cursorIndexOfRoomId);
        }
        final String _tmpMessageStatus;
        if (_cursor.isNull(_cursorIndexOfMessageStatus)) {
          _tmpMessageStatus = null;
        } else {
          _tmpMessageStatus = _cursor.getString(_cursorIndexOfMessageStatus);
        }
        final HashMap<String, Object> _tmpMetadata;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfMetadata)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfMetadata);
        }
        // metadata text becomes a HashMap through toMap; a NULL column hands the converter null.
        _tmpMetadata = dao.converters.toMap(_tmp_1);
        // Arguments follow the Message constructor order: id, tempId, body, senderId, created,
        // roomId, messageStatus, metadata.
        _result = new Message(_tmpId,_tmpTempId,_tmpBody,_tmpSenderId,_tmpCreated,_tmpRoomId,_tmpMessageStatus,_tmpMetadata);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Releasing after the cursor is closed returns the statement whether mapping succeeded or
      // threw.
      statement.release();
    }
  }
}
