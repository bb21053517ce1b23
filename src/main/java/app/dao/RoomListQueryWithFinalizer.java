package app.dao;

import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;

import android.database.Cursor;

import com.sytazo.app.models.Message;
import com.sytazo.app.models.room.Room;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Same row mapping as RoomListQuery, but the statement outlives call(): only the cursor is closed
 * per call, so the callable can run again with the same statement.
 */
public final class RoomListQueryWithFinalizer implements Callable {

    public final RoomDao_Impl secondDao;

    public final RoomSQLiteQuery statement;

    public RoomListQueryWithFinalizer(RoomDao_Impl secondDao, RoomSQLiteQuery statement) {
        this.secondDao = secondDao;
        this.statement = statement;
    }

    @Override
    public final Object call() {
        // Each call opens a fresh cursor from the same statement, which is why the statement must
        // not be released in call().
        final Cursor cursor = androidx.room.util.DBUtil.query(secondDao.database, statement, false, null);
        try {
            final int cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor,"id");
            final int cursorIndexOfLastMessage = CursorUtil.getColumnIndexOrThrow(cursor,"lastMessage");
            final int cursorIndexOfCreatorId = CursorUtil.getColumnIndexOrThrow(cursor,"creatorId");
            final int cursorIndexOfRecipients = CursorUtil.getColumnIndexOrThrow(cursor,"recipients");
            final int cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(cursor,"created");
            final int cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor,"status");
            final int cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(cursor,"unreadCount");
            final int cursorIndexOfLastMessageId = CursorUtil.getColumnIndexOrThrow(cursor,"lastMessageId");
            final int cursorIndexOfStatuses = CursorUtil.getColumnIndexOrThrow(cursor,"statuses");
            final int cursorIndexOfReadBy = CursorUtil.getColumnIndexOrThrow(cursor,"readBy");

            // The count comes from the cursor before iteration; no rows gives an empty list.
            final List<Room> result = new ArrayList<>(cursor.getCount());

            while(cursor.moveToNext()) {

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
                // A NULL column reaches the converter as null and is not skipped.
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
                final java.util.Date _created;
                final Long _tmp;
                if (cursor.isNull(cursorIndexOfCreated)) {
                    _tmp = null;
                } else {
                    // Reading into a Long rather than a long keeps a NULL created value as null.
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
                    // Integer instead of int so a NULL count is not turned into 0.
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
                final HashMap<String,String> _statuses = secondDao.converters.toStatuses(_cursorStatuses);

                // readBy is applied after construction because the constructor does not take it.
                final Room item = new Room(_cursorId, _tempLastMessage, _creatorId, _recipients, _created, _status, _unreadCount, _lastMessageId, _statuses);
                final String _cursorReadBy;
                if (cursor.isNull(cursorIndexOfReadBy)) {
                    _cursorReadBy = null;
                } else {
                    _cursorReadBy = cursor.getString(cursorIndexOfReadBy);
                }
                final ArrayList<String> _readBy = secondDao.converters.toReadBy(_cursorReadBy);
                item.setReadBy(_readBy);
                result.add(item);
            }
            return result;
        } finally {
            // Only the cursor is closed here; the statement stays open for later calls.
            cursor.close();
        }
    }

    /**
     * The statement is released only when this object is collected, so its lifetime follows the
     * callable and not any single query run.
     */
    @Override
    public final void finalize() {
        statement.release();
    }
}
