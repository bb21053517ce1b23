/*
 * Reads one User out of a Room query result. call() runs the stored query against the database
 * held by the given UserDao_Impl and finds every column position up front, then turns the first
 * row into a User. Fifteen columns feed the User constructor; all the other columns are applied
 * through setters afterwards, and structured columns are decoded by Converters methods. Each call
 * opens and closes its own cursor, while the query object itself is released only in finalize().
 */
package app.dao;

import android.database.Cursor;

import com.sytazo.app.models.Location;
import com.sytazo.app.models.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Callable;

import com.sytazo.app.room.converter.Converters;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

/**
 * Runs the query and maps the first row to a {@link User}, or returns null when there is no row.
 */
@SuppressWarnings("unchecked")
public final class UserLoader implements Callable {
    /**
     * Only its database field is used: it is the database that call() queries, read again on every
     * invocation.
     */
    public final UserDao_Impl database;
    /**
     * Holds the SQL and its bound arguments, and call() reuses it on every run. It is given back
     * only in finalize(), so it must not be released elsewhere while this loader can still run.
     */
    public final RoomSQLiteQuery query;

    /**
     * Only stores the two references. The query runs when call() is invoked, on whatever thread
     * invokes it.
     */
    public UserLoader(UserDao_Impl database, RoomSQLiteQuery query) {
        this.database = database;
        this.query = query;
    }

    /**
     * Returns Object because Callable is implemented raw. Callers cast the result to User and must
     * handle null when the query matched no row.
     */
    @Override
    public final Object call() {
        final UserDao_Impl __db = database;
        // DBUtil.query runs the query with no cancellation signal. The cursor it returns is closed
        // in the finally block, even when a column lookup or a converter throws.
        final Cursor tmp = DBUtil.query(__db.database, this.query, false, null);
        try {
            final Cursor __cursor = tmp;
            // Every column position is found before moving to the first row. So a result that
            // lacks any column named below makes getColumnIndexOrThrow throw
            // IllegalArgumentException, even when the result has no rows. Looking columns up by
            // name keeps the mapping right whatever column order the SELECT uses.
            final int _cursorIndexOfAbout = CursorUtil.getColumnIndexOrThrow(__cursor, "about");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(__cursor, "name");
            final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(__cursor, "location");
            final int _cursorIndexOfPhotoUrl = CursorUtil.getColumnIndexOrThrow(__cursor, "photoUrl");
            final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(__cursor, "thumbnailUrl");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(__cursor, "id");
            final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(__cursor, "email");
            final int _cursorIndexOfEmailVerified = CursorUtil.getColumnIndexOrThrow(__cursor, "emailVerified");
            final int _cursorIndexOfAnonymous = CursorUtil.getColumnIndexOrThrow(__cursor, "anonymous");
            final int _cursorIndexOfOnboarded = CursorUtil.getColumnIndexOrThrow(__cursor, "onboarded");
            final int _cursorIndexOfDeviceToken = CursorUtil.getColumnIndexOrThrow(__cursor, "deviceToken");
            final int _cursorIndexOfBlockedUserIds = CursorUtil.getColumnIndexOrThrow(__cursor, "blockedUserIds");
            final int _cursorIndexOfFlags = CursorUtil.getColumnIndexOrThrow(__cursor, "flags");
            final int _cursorIndexOfRadius = CursorUtil.getColumnIndexOrThrow(__cursor, "radius");
            // interest and interests are separate columns. interest is a plain string passed to
            // the constructor, while interests is decoded into a list and set afterwards.
            final int _cursorIndexOfInterest = CursorUtil.getColumnIndexOrThrow(__cursor, "interest");
            final int _cursorIndexOfInterests = CursorUtil.getColumnIndexOrThrow(__cursor, "interests");
            final int _cursorIndexOfAccess = CursorUtil.getColumnIndexOrThrow(__cursor, "access");
            final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(__cursor, "birthday");
            final int _cursorIndexOfAroundPrecision = CursorUtil.getColumnIndexOrThrow(__cursor, "aroundPrecision");
            final int _cursorIndexOfSettings = CursorUtil.getColumnIndexOrThrow(__cursor, "settings");
            final int _cursorIndexOfStatistics = CursorUtil.getColumnIndexOrThrow(__cursor, "statistics");
            final int _cursorIndexOfCurrentFollowRequest = CursorUtil.getColumnIndexOrThrow(__cursor, "currentFollowRequest");
            final int _cursorIndexOfContactable = CursorUtil.getColumnIndexOrThrow(__cursor, "contactable");
            final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(__cursor, "created");
            final int _cursorIndexOfDevice = CursorUtil.getColumnIndexOrThrow(__cursor, "device");
            final int _cursorIndexOfPermissions = CursorUtil.getColumnIndexOrThrow(__cursor, "permissions");
            final int _cursorIndexOfContactableError = CursorUtil.getColumnIndexOrThrow(__cursor, "contactableError");
            final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(__cursor, "gender");
            final int _cursorIndexOfDeviceIds = CursorUtil.getColumnIndexOrThrow(__cursor, "deviceIds");
            final int _cursorIndexOfRoles = CursorUtil.getColumnIndexOrThrow(__cursor, "roles");
            final int _cursorIndexOfLinks = CursorUtil.getColumnIndexOrThrow(__cursor, "links");
            final int _cursorIndexOfPersona = CursorUtil.getColumnIndexOrThrow(__cursor, "persona");
            final int _cursorIndexOfRewards = CursorUtil.getColumnIndexOrThrow(__cursor, "rewards");
            final User _result;
            // Only the first row is read and any further rows are ignored. An empty result goes to
            // the null branch.
            if (__cursor.moveToFirst()) {
                final String _tmpAbout;
                // isNull is checked before each read so that a SQL NULL becomes Java null. The
                // same pattern repeats for every column below.
                if (__cursor.isNull(_cursorIndexOfAbout)) {
                    _tmpAbout = null;
                } else {
                    _tmpAbout = __cursor.getString(_cursorIndexOfAbout);
                }
                final String _tmpName;
                if (__cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = __cursor.getString(_cursorIndexOfName);
                }
                final Location _tmpLocation;
                final String _tmp;
                if (__cursor.isNull(_cursorIndexOfLocation)) {
                    _tmp = null;
                } else {
                    _tmp = __cursor.getString(_cursorIndexOfLocation);
                }
                // Converters.toLocation receives null when the column is NULL, so whatever it
                // returns for null becomes the user's location.
                _tmpLocation = Converters.toLocation(_tmp);
                final String _tmpPhotoUrl;
                if (__cursor.isNull(_cursorIndexOfPhotoUrl)) {
                    _tmpPhotoUrl = null;
                } else {
                    _tmpPhotoUrl = __cursor.getString(_cursorIndexOfPhotoUrl);
                }
                final String _tmpId;
                if (__cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = __cursor.getString(_cursorIndexOfId);
                }
                final String _tmpEmail;
                if (__cursor.isNull(_cursorIndexOfEmail)) {
                    _tmpEmail = null;
                } else {
                    _tmpEmail = __cursor.getString(_cursorIndexOfEmail);
                }
                final Boolean _tmpEmailVerified;
                final Integer _tmp_1;
                // getInt cannot represent NULL, so checking isNull first is what keeps an unknown
                // value apart from false.
                if (__cursor.isNull(_cursorIndexOfEmailVerified)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = __cursor.getInt(_cursorIndexOfEmailVerified);
                }
                // The flag is stored as an integer. NULL stays null, 0 becomes false, and any
                // other value, such as 1 or 2, becomes true.
                _tmpEmailVerified = _tmp_1 == null ? null : _tmp_1 != 0;
                final Boolean _tmpAnonymous;
                final Integer _tmp_2;
                if (__cursor.isNull(_cursorIndexOfAnonymous)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = __cursor.getInt(_cursorIndexOfAnonymous);
                }
                _tmpAnonymous = _tmp_2 == null ? null : _tmp_2 != 0;
                final Boolean _tmpOnboarded;
                final Integer _tmp_3;
                if (__cursor.isNull(_cursorIndexOfOnboarded)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = __cursor.getInt(_cursorIndexOfOnboarded);
                }
                _tmpOnboarded = _tmp_3 == null ? null : _tmp_3 != 0;
                final ArrayList _tmpDeviceToken;
                final String _tmp_4;
                if (__cursor.isNull(_cursorIndexOfDeviceToken)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = __cursor.getString(_cursorIndexOfDeviceToken);
                }
                // Text columns holding lists go through Converters.toStringList. deviceToken,
                // blockedUserIds, interests and deviceIds all use it.
                _tmpDeviceToken = Converters.toStringList(_tmp_4);
                final ArrayList _tmpBlockedUserIds;
                final String _tmp_5;
                if (__cursor.isNull(_cursorIndexOfBlockedUserIds)) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = __cursor.getString(_cursorIndexOfBlockedUserIds);
                }
                _tmpBlockedUserIds = Converters.toStringList(_tmp_5);
                final HashMap _tmpFlags;
                final String _tmp_6;
                if (__cursor.isNull(_cursorIndexOfFlags)) {
                    _tmp_6 = null;
                } else {
                    _tmp_6 = __cursor.getString(_cursorIndexOfFlags);
                }
                // Converters.toMap turns the flags text into the raw HashMap that the constructor
                // takes.
                _tmpFlags = Converters.toMap(_tmp_6);
                // Integer rather than int, so a NULL radius stays null instead of turning into 0.
                final Integer _tmpRadius;
                if (__cursor.isNull(_cursorIndexOfRadius)) {
                    _tmpRadius = null;
                } else {
                    _tmpRadius = __cursor.getInt(_cursorIndexOfRadius);
                }
                final String _tmpInterest;
                if (__cursor.isNull(_cursorIndexOfInterest)) {
                    _tmpInterest = null;
                } else {
                    _tmpInterest = __cursor.getString(_cursorIndexOfInterest);
                }
                final String _tmpAccess;
                if (__cursor.isNull(_cursorIndexOfAccess)) {
                    _tmpAccess = null;
                } else {
                    _tmpAccess = __cursor.getString(_cursorIndexOfAccess);
                }
                // The arguments are positional and mostly Strings, so their order must match the
                // User constructor exactly. Swapping id and email, for example, would still
                // compile but would store each value in the other field. This constructor must run
                // before the setters below, since they all write to _result.
                _result = new User(_tmpAbout, _tmpName, _tmpLocation, _tmpPhotoUrl, _tmpId, _tmpEmail, _tmpEmailVerified, _tmpAnonymous, _tmpOnboarded, _tmpDeviceToken, _tmpBlockedUserIds, _tmpFlags, _tmpRadius, _tmpInterest, _tmpAccess);
                final String _tmpThumbnailUrl_1;
                if (__cursor.isNull(_cursorIndexOfThumbnailUrl)) {
                    _tmpThumbnailUrl_1 = null;
                } else {
                    _tmpThumbnailUrl_1 = __cursor.getString(_cursorIndexOfThumbnailUrl);
                }
                // From here on, each column the constructor did not take is applied through its
                // own setter on the new User.
                _result.setThumbnailUrl(_tmpThumbnailUrl_1);
                final ArrayList _tmpInterests;
                final String _tmp_7;
                if (__cursor.isNull(_cursorIndexOfInterests)) {
                    _tmp_7 = null;
                } else {
                    _tmp_7 = __cursor.getString(_cursorIndexOfInterests);
                }
                _tmpInterests = Converters.toStringList(_tmp_7);
                _result.setInterests(_tmpInterests);
                final String _tmpBirthday;
                if (__cursor.isNull(_cursorIndexOfBirthday)) {
                    _tmpBirthday = null;
                } else {
                    _tmpBirthday = __cursor.getString(_cursorIndexOfBirthday);
                }
                _result.setBirthday(_tmpBirthday);
                // aroundPrecision uses the same nullable Integer pattern as radius, but it is set
                // after construction.
                final Integer _tmpAroundPrecision;
                if (__cursor.isNull(_cursorIndexOfAroundPrecision)) {
                    _tmpAroundPrecision = null;
                } else {
                    _tmpAroundPrecision = __cursor.getInt(_cursorIndexOfAroundPrecision);
                }
                _result.setAroundPrecision(_tmpAroundPrecision);
                final String _tmp_8;
                if (__cursor.isNull(_cursorIndexOfSettings)) {
                    _tmp_8 = null;
                } else {
                    _tmp_8 = __cursor.getString(_cursorIndexOfSettings);
                }
                // Settings, statistics, follow request, device, permissions, roles, links and
                // rewards are each decoded from a text column by their own Converters method.
                _result.setSettings(Converters.toSettings(_tmp_8));
                final String _tmp_9;
                if (__cursor.isNull(_cursorIndexOfStatistics)) {
                    _tmp_9 = null;
                } else {
                    _tmp_9 = __cursor.getString(_cursorIndexOfStatistics);
                }
                _result.setStatistics(Converters.toStatistics(_tmp_9));
                final String _tmp_10;
                if (__cursor.isNull(_cursorIndexOfCurrentFollowRequest)) {
                    _tmp_10 = null;
                } else {
                    _tmp_10 = __cursor.getString(_cursorIndexOfCurrentFollowRequest);
                }
                _result.setCurrentFollowRequest(Converters.toFollowRequest(_tmp_10));
                final Boolean _tmpContactable;
                final Integer _tmp_11;
                if (__cursor.isNull(_cursorIndexOfContactable)) {
                    _tmp_11 = null;
                } else {
                    _tmp_11 = __cursor.getInt(_cursorIndexOfContactable);
                }
                // Same rule as emailVerified: NULL stays null, 0 becomes false and any other value
                // becomes true.
                _tmpContactable = _tmp_11 == null ? null : _tmp_11 != 0;
                _result.setContactable(_tmpContactable);
                final Long _tmp_12;
                if (__cursor.isNull(_cursorIndexOfCreated)) {
                    _tmp_12 = null;
                } else {
                    // created is read as a long and handed to Converters.toDate, which receives
                    // null when the column is NULL.
                    _tmp_12 = __cursor.getLong(_cursorIndexOfCreated);
                }
                _result.setCreated(Converters.toDate(_tmp_12));
                final String _tmp_13;
                if (__cursor.isNull(_cursorIndexOfDevice)) {
                    _tmp_13 = null;
                } else {
                    _tmp_13 = __cursor.getString(_cursorIndexOfDevice);
                }
                _result.setDevice(Converters.toDevice(_tmp_13));
                final String _tmp_14;
                if (__cursor.isNull(_cursorIndexOfPermissions)) {
                    _tmp_14 = null;
                } else {
                    _tmp_14 = __cursor.getString(_cursorIndexOfPermissions);
                }
                _result.setPermissions(Converters.toPermissions(_tmp_14));
                final String _tmpContactableError;
                if (__cursor.isNull(_cursorIndexOfContactableError)) {
                    _tmpContactableError = null;
                } else {
                    _tmpContactableError = __cursor.getString(_cursorIndexOfContactableError);
                }
                _result.setContactableError(_tmpContactableError);
                final String _tmpGender;
                if (__cursor.isNull(_cursorIndexOfGender)) {
                    _tmpGender = null;
                } else {
                    _tmpGender = __cursor.getString(_cursorIndexOfGender);
                }
                _result.setGender(_tmpGender);
                final ArrayList _tmpDeviceIds;
                final String _tmp_15;
                if (__cursor.isNull(_cursorIndexOfDeviceIds)) {
                    _tmp_15 = null;
                } else {
                    _tmp_15 = __cursor.getString(_cursorIndexOfDeviceIds);
                }
                _tmpDeviceIds = Converters.toStringList(_tmp_15);
                _result.setDeviceIds(_tmpDeviceIds);
                final String _tmp_16;
                if (__cursor.isNull(_cursorIndexOfRoles)) {
                    _tmp_16 = null;
                } else {
                    _tmp_16 = __cursor.getString(_cursorIndexOfRoles);
                }
                _result.setRoles(Converters.toRoles(_tmp_16));
                final String _tmp_17;
                if (__cursor.isNull(_cursorIndexOfLinks)) {
                    _tmp_17 = null;
                } else {
                    _tmp_17 = __cursor.getString(_cursorIndexOfLinks);
                }
                _result.setLinks(Converters.toLinks(_tmp_17));
                final String _tmpPersona;
                if (__cursor.isNull(_cursorIndexOfPersona)) {
                    _tmpPersona = null;
                } else {
                    _tmpPersona = __cursor.getString(_cursorIndexOfPersona);
                }
                _result.setPersona(_tmpPersona);
                final String _tmp_18;
                if (__cursor.isNull(_cursorIndexOfRewards)) {
                    _tmp_18 = null;
                } else {
                    _tmp_18 = __cursor.getString(_cursorIndexOfRewards);
                }
                _result.setRewards(Converters.toRewards(_tmp_18));
            } else {
                // With no row, the caller gets null rather than an exception.
                _result = null;
            }
            return _result;
        } finally {
            // Closing in finally frees the cursor both on normal return and when anything above
            // throws.
            tmp.close();
        }
    }

    /**
     * The query is released only when the garbage collector finalizes this loader, so it stays
     * usable for every call() made before then. When that happens is up to the runtime.
     */
    @Override
    public final void finalize() {
        query.release();
    }
}
