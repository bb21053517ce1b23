/*
 * Turns every row of its query result into a Permissions object and returns them as a list, with
 * the cursor closed in every case. The DAO's Flowable reruns this callable on table changes, so
 * the statement it holds must stay valid across calls and is handed back to Room's pool only when
 * this object is finalized. Column indexes are resolved by name, so the order of columns in the
 * SELECT does not matter.
 */
package app.dao;

import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;

import android.database.Cursor;

import com.sytazo.app.models.Permissions;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class PermissionsQuery implements Callable {
  public final PermissionsDaoImpl dao;

  public final RoomSQLiteQuery statement;

  public PermissionsQuery(PermissionsDaoImpl dao,
                          RoomSQLiteQuery statement) {
    this.dao = dao;
    this.statement = statement;
  }

  @Override
  public final Object call() {
    // Reads straight from the database cursor without copying it first, and no cancellation signal
    // is passed.
    Cursor query = androidx.room.util.DBUtil.query(dao.database, statement, false, null);
    ArrayList<Permissions> list;
    try {
      // Each lookup throws if its column is missing from the result, so a table lacking any of
      // these fifteen columns fails before rows are read.
      int index0 = CursorUtil.getColumnIndexOrThrow(query, "id");
      int index1 = CursorUtil.getColumnIndexOrThrow(query, "friend");
      int index2 = CursorUtil.getColumnIndexOrThrow(query, "extraActivityParticipants");
      int index3 = CursorUtil.getColumnIndexOrThrow(query, "maxActivityParticipants");
      int index4 = CursorUtil.getColumnIndexOrThrow(query, "hasActivityPaidOption");
      int index5 = CursorUtil.getColumnIndexOrThrow(query, "hasActivityAccessOptions");
      int index6 = CursorUtil.getColumnIndexOrThrow(query, "hasAppIconAccess");
      int index7 = CursorUtil.getColumnIndexOrThrow(query, "hasActivitiesSponsoredFilter");
      int index8 = CursorUtil.getColumnIndexOrThrow(query, "hasActivityParityOption");
      int index9 = CursorUtil.getColumnIndexOrThrow(query, "hasProfileSocialLinksOption");
      int index10 = CursorUtil.getColumnIndexOrThrow(query, "hasProfileSocialLinksWebOption");
      int index11 = CursorUtil.getColumnIndexOrThrow(query, "hasMessengerReadAccess");
      int index12 = CursorUtil.getColumnIndexOrThrow(query, "hasNewcomerOnlyOption");
      int index13 = CursorUtil.getColumnIndexOrThrow(query, "hasTeleportAccess");
      int index14 = CursorUtil.getColumnIndexOrThrow(query, "hasActivityParticipantApprovalOption");
      // Presized to the row count; an empty table yields an empty list, not null.
      list = new ArrayList<>(query.getCount());
      while (query.moveToNext()) {
        String id;
        if (query.isNull(index0)) {
          id = null;
        } else {
          id = query.getString(index0);
        }
        // Stored integers are read back as booleans by testing for non-zero, so 1 gives true, 0
        // gives false and any other non-zero value also gives true.
        boolean friend = query.getInt(index1) != 0;
        // The participant counts are read back as plain ints, mirroring the longs bound by the
        // adapters.
        int extraActivityParticipants = query.getInt(index2);
        int maxActivityParticipants = query.getInt(index3);
        boolean hasActivityPaidOption = query.getInt(index4) != 0;
        boolean hasActivityAccessOptions = query.getInt(index5) != 0;
        boolean hasAppIconAccess = query.getInt(index6) != 0;
        boolean hasActivitiesSponsoredFilter = query.getInt(index7) != 0;
        boolean hasActivityParityOption = query.getInt(index8) != 0;
        boolean hasProfileSocialLinksOption = query.getInt(index9) != 0;
        boolean hasProfileSocialLinksWebOption = query.getInt(index10) != 0;
        boolean hasMessengerReadAccess = query.getInt(index11) != 0;

        // The three nullable flags check isNull first so that a NULL column stays null instead of
        // becoming false; a stored 0 gives Boolean.FALSE and 1 gives Boolean.TRUE.
        Integer newcomerOnlyValue;
        if (query.isNull(index12)) {
          newcomerOnlyValue = null;
        } else {
          newcomerOnlyValue = query.getInt(index12);
        }
        Boolean hasNewcomerOnlyOption = newcomerOnlyValue == null ? null : Boolean.valueOf(newcomerOnlyValue != 0);

        Integer teleportValue;
        if (query.isNull(index13)) {
          teleportValue = null;
        } else {
          teleportValue = query.getInt(index13);
        }
        Boolean hasTeleportAccess = teleportValue == null ? null : Boolean.valueOf(teleportValue != 0);

        Integer approvalValue;
        if (query.isNull(index14)) {
          approvalValue = null;
        } else {
          approvalValue = query.getInt(index14);
        }
        Boolean hasActivityParticipantApprovalOption = approvalValue == null ? null : Boolean.valueOf(approvalValue != 0);

        // Arguments are positional and follow the same column order that the insert adapter binds.
        Permissions permissions = new Permissions(
                id,
                friend,
                extraActivityParticipants,
                maxActivityParticipants,
                hasActivityPaidOption,
                hasActivityAccessOptions,
                hasAppIconAccess,
                hasActivitiesSponsoredFilter,
                hasActivityParityOption,
                hasProfileSocialLinksOption,
                hasProfileSocialLinksWebOption,
                hasMessengerReadAccess,
                hasNewcomerOnlyOption,
                hasTeleportAccess,
                hasActivityParticipantApprovalOption);
        list.add(permissions);
      }
    } finally {
      query.close();
    }
    // The list is assigned inside try; if anything throws, the exception propagates after close
    // and this return is never reached.
    return list;
  }

  @Override
  public final void finalize() {
    // Putting the pooled statement back here rather than after call keeps it bound while the
    // Flowable can still rerun the query.
    this.statement.release();
  }
}
