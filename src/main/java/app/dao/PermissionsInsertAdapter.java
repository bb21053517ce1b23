package app.dao;

import com.sytazo.app.models.Permissions;

/**
 * Binds a Permissions object to an INSERT OR REPLACE statement, so a row with the same id is
 * replaced instead of causing a conflict.
 */
public final class PermissionsInsertAdapter extends j6.g_2 {

  public PermissionsInsertAdapter(j6.l_2 database) {
    super(database, 1);
  }

  @Override
  public final String c() {
    // The column order here must match the bind indices 1 to 15 in e().
    return "INSERT OR REPLACE INTO `Permissions` (`id`,`friend`,`extraActivityParticipants`,`maxActivityParticipants`,`hasActivityPaidOption`,`hasActivityAccessOptions`,`hasAppIconAccess`,`hasActivitiesSponsoredFilter`,`hasActivityParityOption`,`hasProfileSocialLinksOption`,`hasProfileSocialLinksWebOption`,`hasMessengerReadAccess`,`hasNewcomerOnlyOption`,`hasTeleportAccess`,`hasActivityParticipantApprovalOption`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final void e(o6.f_2 statement, Object value) {
    final Permissions permissions = (Permissions) value;

    if (permissions.getId() == null) {
      // A null id binds SQL NULL rather than a string.
      statement.U0(1);
    } else {
      statement.z(1, permissions.getId());
    }

    // The non-null booleans are stored as 1 or 0; the two counts are bound as plain integers.
    statement.l0(2, permissions.getFriend() ? 1L : 0L);
    statement.l0(3, permissions.getExtraActivityParticipants());
    statement.l0(4, permissions.getMaxActivityParticipants());
    statement.l0(5, permissions.getHasActivityPaidOption() ? 1L : 0L);
    statement.l0(6, permissions.getHasActivityAccessOptions() ? 1L : 0L);
    statement.l0(7, permissions.getHasAppIconAccess() ? 1L : 0L);
    statement.l0(8, permissions.getHasActivitiesSponsoredFilter() ? 1L : 0L);
    statement.l0(9, permissions.getHasActivityParityOption() ? 1L : 0L);
    statement.l0(10, permissions.getHasProfileSocialLinksOption() ? 1L : 0L);
    statement.l0(11, permissions.getHasProfileSocialLinksWebOption() ? 1L : 0L);
    statement.l0(12, permissions.getHasMessengerReadAccess() ? 1L : 0L);

    // The last three flags are nullable: null binds SQL NULL, otherwise 1 or 0, so "unknown" stays
    // distinct from false.
    Boolean hasNewcomerOnlyOption = permissions.getHasNewcomerOnlyOption();
    Integer niet_null_intermediate0;
    if (hasNewcomerOnlyOption == null) {
      niet_null_intermediate0 = null;
    } else {
      niet_null_intermediate0 = (permissions.getHasNewcomerOnlyOption() ? 1 : 0);
    }
    if (niet_null_intermediate0 == null) {
      statement.U0(13);
    } else {
      statement.l0(13, niet_null_intermediate0);
    }

    Boolean hasTeleportAccess = permissions.getHasTeleportAccess();
    Integer niet_null_intermediate1;
    if (hasTeleportAccess == null) {
      niet_null_intermediate1 = null;
    } else {
      niet_null_intermediate1 = (permissions.getHasTeleportAccess() ? 1 : 0);
    }
    if (niet_null_intermediate1 == null) {
      statement.U0(14);
    } else {
      statement.l0(14, niet_null_intermediate1);
    }

    Boolean hasActivityParticipantApprovalOption = permissions.getHasActivityParticipantApprovalOption();
    Integer niet_null_intermediate2;
    if (hasActivityParticipantApprovalOption == null) {
      niet_null_intermediate2 = null;
    } else {
      niet_null_intermediate2 = (permissions.getHasActivityParticipantApprovalOption() ? 1 : 0);
    }
    if (niet_null_intermediate2 == null) {
      statement.U0(15);
    } else {
      statement.l0(15, niet_null_intermediate2);
    }
  }
}
