package app.dao;

import androidx.room.util.CursorUtil;

import android.database.Cursor;

import com.sytazo.app.models.Location;
import com.sytazo.app.models.User;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;

/**
 * Runs a single-row user query and maps the first row to a User, or returns null when there are no
 * rows. The statement stays usable across repeated calls.
 */
public final class UserLookup implements Callable {
  public final UserDao_Impl dao;
  public final o_2 statement;

  public UserLookup(UserDao_Impl dao, o_2 statement) {
    this.dao = dao;
    this.statement = statement;
  }

  @Override
  public final void finalize() {
    statement.release();
  }

  @Override
  public final Object call() throws Exception {
    final UserDao_Impl dao = this.dao;
    // The finally block below always closes the cursor, including when a converter throws partway
    // through the mapping.
    final Cursor _cursor = androidx.room.util.DBUtil.query(dao.database, this.statement, false, null);
    try {
      // Columns are looked up by name. These names must match the table's column names.
      final int _cursorIndexOfAbout = CursorUtil.getColumnIndexOrThrow(_cursor, "about");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfPhotoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "photoUrl");
      final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailUrl");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfEmailVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "emailVerified");
      final int _cursorIndexOfAnonymous = CursorUtil.getColumnIndexOrThrow(_cursor, "anonymous");
      final int _cursorIndexOfOnboarded = CursorUtil.getColumnIndexOrThrow(_cursor, "onboarded");
      final int _cursorIndexOfDeviceToken = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceToken");
      final int _cursorIndexOfBlockedUserIds = CursorUtil.getColumnIndexOrThrow(_cursor, "blockedUserIds");
      final int _cursorIndexOfFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "flags");
      final int _cursorIndexOfRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "radius");
      final int _cursorIndexOfInterest = CursorUtil.getColumnIndexOrThrow(_cursor, "interest");
      final int _cursorIndexOfInterests = CursorUtil.getColumnIndexOrThrow(_cursor, "interests");
      final int _cursorIndexOfAccess = CursorUtil.getColumnIndexOrThrow(_cursor, "access");
      final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
      final int _cursorIndexOfAroundPrecision = CursorUtil.getColumnIndexOrThrow(_cursor, "aroundPrecision");
      final int _cursorIndexOfSettings = CursorUtil.getColumnIndexOrThrow(_cursor, "settings");
      final int _cursorIndexOfStatistics = CursorUtil.getColumnIndexOrThrow(_cursor, "statistics");
      final int _cursorIndexOfCurrentFollowRequest = CursorUtil.getColumnIndexOrThrow(_cursor, "currentFollowRequest");
      final int _cursorIndexOfContactable = CursorUtil.getColumnIndexOrThrow(_cursor, "contactable");
      final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
      final int _cursorIndexOfDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "device");
      final int _cursorIndexOfPermissions = CursorUtil.getColumnIndexOrThrow(_cursor, "permissions");
      final int _cursorIndexOfContactableError = CursorUtil.getColumnIndexOrThrow(_cursor, "contactableError");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfDeviceIds = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceIds");
      final int _cursorIndexOfRoles = CursorUtil.getColumnIndexOrThrow(_cursor, "roles");
      final int _cursorIndexOfLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "links");
      final int _cursorIndexOfPersona = CursorUtil.getColumnIndexOrThrow(_cursor, "persona");
      final int _cursorIndexOfRewards = CursorUtil.getColumnIndexOrThrow(_cursor, "rewards");
      final User _result;
      // Only the first row is mapped. Any extra rows are ignored.
      if (_cursor.moveToFirst()) {
        final String _tmpAbout;
        // Every column is checked with isNull first, so a SQL NULL reads as Java null rather than
        // 0 or an empty string.
        if (_cursor.isNull(_cursorIndexOfAbout)) {
          _tmpAbout = null;
        } else {
          _tmpAbout = _cursor.getString(_cursorIndexOfAbout);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final Location _tmpLocation;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfLocation)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfLocation);
        }
        _tmpLocation = dao.converters.toLocation(_tmp);
        final String _tmpPhotoUrl;
        if (_cursor.isNull(_cursorIndexOfPhotoUrl)) {
          _tmpPhotoUrl = null;
        } else {
          _tmpPhotoUrl = _cursor.getString(_cursorIndexOfPhotoUrl);
        }
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        // A stored integer maps to a Boolean: NULL becomes null, 0 becomes false and any other
        // value becomes true. For example, 2 reads as true.
        final Integer _tmpEmailVerifiedInt;
        if (_cursor.isNull(_cursorIndexOfEmailVerified)) {
          _tmpEmailVerifiedInt = null;
        } else {
          _tmpEmailVerifiedInt = _cursor.getInt(_cursorIndexOfEmailVerified);
        }
        final Boolean _tmpEmailVerified;
        if (_tmpEmailVerifiedInt == null) {
          _tmpEmailVerified = null;
        } else {
          _tmpEmailVerified = _tmpEmailVerifiedInt != 0;
        }
        final Integer _tmpAnonymousInt;
        if (_cursor.isNull(_cursorIndexOfAnonymous)) {
          _tmpAnonymousInt = null;
        } else {
          _tmpAnonymousInt = _cursor.getInt(_cursorIndexOfAnonymous);
        }
        final Boolean _tmpAnonymous;
        if (_tmpAnonymousInt == null) {
          _tmpAnonymous = null;
        } else {
          _tmpAnonymous = _tmpAnonymousInt != 0;
        }
        final Integer _tmpOnboardedInt;
        if (_cursor.isNull(_cursorIndexOfOnboarded)) {
          _tmpOnboardedInt = null;
        } else {
          _tmpOnboardedInt = _cursor.getInt(_cursorIndexOfOnboarded);
        }
        final Boolean _tmpOnboarded;
        if (_tmpOnboardedInt == null) {
          _tmpOnboarded = null;
        } else {
          _tmpOnboarded = _tmpOnboardedInt != 0;
        }
        final ArrayList<String> _tmpDeviceToken;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfDeviceToken)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfDeviceToken);
        }
        // Lists and maps are stored as strings and rebuilt by the converters. A NULL column is
        // passed to the converter as null.
        _tmpDeviceToken = dao.converters.toStringList(_tmp_1);
        final ArrayList<String> _tmpBlockedUserIds;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfBlockedUserIds)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfBlockedUserIds);
        }
        _tmpBlockedUserIds = dao.converters.toStringList(_tmp_2);
        final HashMap<String, Object> _tmpFlags;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfFlags)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfFlags);
        }
        _tmpFlags = dao.converters.toMap(_tmp_3);
        // Radius is boxed so that a NULL column is not read as 0.
        final Integer _tmpRadius;
        if (_cursor.isNull(_cursorIndexOfRadius)) {
          _tmpRadius = null;
        } else {
          _tmpRadius = _cursor.getInt(_cursorIndexOfRadius);
        }
        final String _tmpInterest;
        if (_cursor.isNull(_cursorIndexOfInterest)) {
          _tmpInterest = null;
        } else {
          _tmpInterest = _cursor.getString(_cursorIndexOfInterest);
        }
        final String _tmpAccess;
        if (_cursor.isNull(_cursorIndexOfAccess)) {
          _tmpAccess = null;
        } else {
          _tmpAccess = _cursor.getString(_cursorIndexOfAccess);
        }
        // The argument order must match the constructor exactly. Several arguments are Strings, so
        // a mistaken swap would still compile.
        _result = new User(_tmpAbout,_tmpName,_tmpLocation,_tmpPhotoUrl,_tmpId,_tmpEmail,_tmpEmailVerified,_tmpAnonymous,_tmpOnboarded,_tmpDeviceToken,_tmpBlockedUserIds,_tmpFlags,_tmpRadius,_tmpInterest,_tmpAccess);
        // Fields that the constructor does not take are set after construction.
        final String _tmpThumbnailUrl;
        if (_cursor.isNull(_cursorIndexOfThumbnailUrl)) {
          _tmpThumbnailUrl = null;
        } else {
          _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
        }
        _result.setThumbnailUrl(_tmpThumbnailUrl);
        final ArrayList<String> _tmpInterests;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfInterests)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfInterests);
        }
        _tmpInterests = dao.converters.toStringList(_tmp_4);
        _result.setInterests(_tmpInterests);
        final String _tmpBirthday;
        if (_cursor.isNull(_cursorIndexOfBirthday)) {
          _tmpBirthday = null;
        } else {
          _tmpBirthday = _cursor.getString(_cursorIndexOfBirthday);
        }
        _result.setBirthday(_tmpBirthday);
        final Integer _tmpAroundPrecision;
        if (_cursor.isNull(_cursorIndexOfAroundPrecision)) {
          _tmpAroundPrecision = null;
        } else {
          _tmpAroundPrecision = _cursor.getInt(_cursorIndexOfAroundPrecision);
        }
        _result.setAroundPrecision(_tmpAroundPrecision);
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfSettings)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfSettings);
        }
        _result.setSettings(dao.converters.toSettings(_tmp_5));
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfStatistics)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfStatistics);
        }
        _result.setStatistics(dao.converters.toStatistics(_tmp_6));
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfCurrentFollowRequest)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfCurrentFollowRequest);
        }
        _result.setCurrentFollowRequest(dao.converters.toFollowRequest(_tmp_7));
        final Boolean _tmpContactable;
        final Integer _tmpContactableInt;
        if (_cursor.isNull(_cursorIndexOfContactable)) {
          _tmpContactableInt = null;
        } else {
          _tmpContactableInt = _cursor.getInt(_cursorIndexOfContactable);
        }
        if (_tmpContactableInt == null) {
          _tmpContactable = null;
        } else {
          _tmpContactable = _tmpContactableInt != 0;
        }
        _result.setContactable(_tmpContactable);
        final Date _tmpCreated;
        // The created value is read as a nullable Long, so NULL and 0 stay distinct before
        // conversion to a Date.
        final Long _tmp_8;
        if (_cursor.isNull(_cursorIndexOfCreated)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getLong(_cursorIndexOfCreated);
        }
        _tmpCreated = dao.converters.toDate(_tmp_8);
        _result.setCreated(_tmpCreated);
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfDevice)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfDevice);
        }
        _result.setDevice(dao.converters.toDevice(_tmp_9));
        final String _tmp_10;
        if (_cursor.isNull(_cursorIndexOfPermissions)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getString(_cursorIndexOfPermissions);
        }
        _result.setPermissions(dao.converters.toPermissions(_tmp_10));
        final String _tmpContactableError;
        if (_cursor.isNull(_cursorIndexOfContactableError)) {
          _tmpContactableError = null;
        } else {
          _tmpContactableError = _cursor.getString(_cursorIndexOfContactableError);
        }
        _result.setContactableError(_tmpContactableError);
        final String _tmpGender;
        if (_cursor.isNull(_cursorIndexOfGender)) {
          _tmpGender = null;
        } else {
          _tmpGender = _cursor.getString(_cursorIndexOfGender);
        }
        _result.setGender(_tmpGender);
        final ArrayList<String> _tmpDeviceIds;
        final String _tmp_11;
        if (_cursor.isNull(_cursorIndexOfDeviceIds)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getString(_cursorIndexOfDeviceIds);
        }
        _tmpDeviceIds = dao.converters.toStringList(_tmp_11);
        _result.setDeviceIds(_tmpDeviceIds);
        final String _tmp_12;
        if (_cursor.isNull(_cursorIndexOfRoles)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _cursor.getString(_cursorIndexOfRoles);
        }
        _result.setRoles(dao.converters.toRoles(_tmp_12));
        final String _tmp_13;
        if (_cursor.isNull(_cursorIndexOfLinks)) {
          _tmp_13 = null;
        } else {
          _tmp_13 = _cursor.getString(_cursorIndexOfLinks);
        }
        _result.setLinks(dao.converters.toLinks(_tmp_13));
        final String _tmpPersona;
        if (_cursor.isNull(_cursorIndexOfPersona)) {
          _tmpPersona = null;
        } else {
          _tmpPersona = _cursor.getString(_cursorIndexOfPersona);
        }
        _result.setPersona(_tmpPersona);
        final String _tmp_14;
        if (_cursor.isNull(_cursorIndexOfRewards)) {
          _tmp_14 = null;
        } else {
          _tmp_14 = _cursor.getString(_cursorIndexOfRewards);
        }
        _result.setRewards(dao.converters.toRewards(_tmp_14));
      } else {
        // An empty result gives null, so callers must handle a missing user.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }
}
