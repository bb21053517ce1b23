package app.dao;

import com.sytazo.app.models.Permissions;

/**
 * Binds the 15 columns to parameters 1 to 15 and the id again to parameter 16 for the WHERE
 * clause; OR ABORT cancels the statement on a constraint conflict.
 */
public final class PermissionsUpdateAdapter extends j6.g_2 {

  public PermissionsUpdateAdapter(j6.l_2 database) {
    super(database, 0);
  }

  @Override
  public final String c() {
    return "UPDATE OR ABORT `Permissions` SET `id` = ?,`friend` = ?,`extraActivityParticipants` = ?,`maxActivityParticipants` = ?,`hasActivityPaidOption` = ?,`hasActivityAccessOptions` = ?,`hasAppIconAccess` = ?,`hasActivitiesSponsoredFilter` = ?,`hasActivityParityOption` = ?,`hasProfileSocialLinksOption` = ?,`hasProfileSocialLinksWebOption` = ?,`hasMessengerReadAccess` = ?,`hasNewcomerOnlyOption` = ?,`hasTeleportAccess` = ?,`hasActivityParticipantApprovalOption` = ? WHERE `id` = ?";
  }

  @Override
  public final void e(o6.f_2 statement, Object value) {
    Permissions permissions = (Permissions) value;
    if (permissions.getId() == null) {
      statement.U0(1);
    } else {
      statement.z(1, permissions.getId());
    }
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

    // Nullable flags become NULL, 1 or 0, the same as in the insert adapter.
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
    // The WHERE id is bound last, as parameter 16; a null id matches no row.
    if (permissions.getId() == null) {
      statement.U0(16);
    } else {
      statement.z(16, permissions.getId());
    }
  }
}
