/*
 * Writes a Permissions entity as one fifteen-column row using INSERT OR REPLACE, so a row that
 * clashes on a unique constraint is replaced rather than rejected. Primitive booleans are stored
 * as integers 0 or 1. The three nullable Boolean fields keep null as SQL NULL.
 */
package app.dao;

import com.sytazo.app.models.Permissions;

public final class PermissionsInsertAdapter extends androidx.room.EntityInsertionAdapter {

  public PermissionsInsertAdapter(androidx.room.RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    // Placeholder order must match the bind indexes below, which are 1-based: id is index 1 and
    // hasActivityParticipantApprovalOption is index 15.
    return "INSERT OR REPLACE INTO `Permissions` (`id`,`friend`,`extraActivityParticipants`,`maxActivityParticipants`,`hasActivityPaidOption`,`hasActivityAccessOptions`,`hasAppIconAccess`,`hasActivitiesSponsoredFilter`,`hasActivityParityOption`,`hasProfileSocialLinksOption`,`hasProfileSocialLinksWebOption`,`hasMessengerReadAccess`,`hasNewcomerOnlyOption`,`hasTeleportAccess`,`hasActivityParticipantApprovalOption`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object value) {
    final Permissions permissions = (Permissions) value;

    // A null id is bound with bindNull instead of being passed to bindString.
    if (permissions.getId() == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, permissions.getId());
    }

    // Each primitive boolean becomes 1L or 0L, so friend = true is stored as 1 and false as 0.
    statement.bindLong(2, permissions.getFriend() ? 1L : 0L);
    // The two participant counts are bound as longs without any conversion.
    statement.bindLong(3, permissions.getExtraActivityParticipants());
    statement.bindLong(4, permissions.getMaxActivityParticipants());
    statement.bindLong(5, permissions.getHasActivityPaidOption() ? 1L : 0L);
    statement.bindLong(6, permissions.getHasActivityAccessOptions() ? 1L : 0L);
    statement.bindLong(7, permissions.getHasAppIconAccess() ? 1L : 0L);
    statement.bindLong(8, permissions.getHasActivitiesSponsoredFilter() ? 1L : 0L);
    statement.bindLong(9, permissions.getHasActivityParityOption() ? 1L : 0L);
    statement.bindLong(10, permissions.getHasProfileSocialLinksOption() ? 1L : 0L);
    statement.bindLong(11, permissions.getHasProfileSocialLinksWebOption() ? 1L : 0L);
    statement.bindLong(12, permissions.getHasMessengerReadAccess() ? 1L : 0L);

    // Three-way mapping for nullable flags: null binds SQL NULL, TRUE binds 1 and FALSE binds 0.
    // For example, hasNewcomerOnlyOption = Boolean.FALSE stores 0 at index 13, while null leaves
    // NULL there.
    Boolean hasNewcomerOnlyOption = permissions.getHasNewcomerOnlyOption();
    Integer niet_null_intermediate0;
    if (hasNewcomerOnlyOption == null) {
      niet_null_intermediate0 = null;
    } else {
      niet_null_intermediate0 = (permissions.getHasNewcomerOnlyOption() ? 1 : 0);
    }
    if (niet_null_intermediate0 == null) {
      statement.bindNull(13);
    } else {
      statement.bindLong(13, niet_null_intermediate0);
    }

    // Same three-way mapping at index 14: a null hasTeleportAccess stays NULL in the column rather
    // than becoming 0.
    Boolean hasTeleportAccess = permissions.getHasTeleportAccess();
    Integer niet_null_intermediate1;
    if (hasTeleportAccess == null) {
      niet_null_intermediate1 = null;
    } else {
      niet_null_intermediate1 = (permissions.getHasTeleportAccess() ? 1 : 0);
    }
    if (niet_null_intermediate1 == null) {
      statement.bindNull(14);
    } else {
      statement.bindLong(14, niet_null_intermediate1);
    }

    // Same mapping for the last column at index 15, so TRUE stores 1 and null stores NULL.
    Boolean hasActivityParticipantApprovalOption = permissions.getHasActivityParticipantApprovalOption();
    Integer niet_null_intermediate2;
    if (hasActivityParticipantApprovalOption == null) {
      niet_null_intermediate2 = null;
    } else {
      niet_null_intermediate2 = (permissions.getHasActivityParticipantApprovalOption() ? 1 : 0);
    }
    if (niet_null_intermediate2 == null) {
      statement.bindNull(15);
    } else {
      statement.bindLong(15, niet_null_intermediate2);
    }
  }
}
