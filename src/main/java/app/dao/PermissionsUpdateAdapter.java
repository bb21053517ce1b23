/*
 * Updates an existing Permissions row located by the entity's id, setting all fifteen columns,
 * including id itself, from the same entity. UPDATE OR ABORT makes a constraint violation abort
 * the statement, and an id with no matching row changes nothing. Placeholders 1 to 15 are bound
 * exactly as in the insert adapter, and the id is bound again at 16 for the WHERE clause.
 */
package app.dao;

import com.sytazo.app.models.Permissions;

public final class PermissionsUpdateAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {

  public PermissionsUpdateAdapter(androidx.room.RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    // Sixteen placeholders: the SET list takes 1 to 15 and the WHERE id takes 16.
    return "UPDATE OR ABORT `Permissions` SET `id` = ?,`friend` = ?,`extraActivityParticipants` = ?,`maxActivityParticipants` = ?,`hasActivityPaidOption` = ?,`hasActivityAccessOptions` = ?,`hasAppIconAccess` = ?,`hasActivitiesSponsoredFilter` = ?,`hasActivityParityOption` = ?,`hasProfileSocialLinksOption` = ?,`hasProfileSocialLinksWebOption` = ?,`hasMessengerReadAccess` = ?,`hasNewcomerOnlyOption` = ?,`hasTeleportAccess` = ?,`hasActivityParticipantApprovalOption` = ? WHERE `id` = ?";
  }

  @Override
  public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object value) {
    Permissions permissions = (Permissions) value;
    // Setting id at index 1 to the same value used in the WHERE clause leaves the row's id
    // unchanged.
    if (permissions.getId() == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, permissions.getId());
    }
    // Primitive booleans are bound as 1L for true and 0L for false.
    statement.bindLong(2, permissions.getFriend() ? 1L : 0L);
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

    // Nullable flags map null to SQL NULL, TRUE to 1 and FALSE to 0; for example, a null
    // hasNewcomerOnlyOption writes NULL at 13 and clears any earlier stored value.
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

    // Same three-way mapping at index 14, so a null hasTeleportAccess writes NULL and does not
    // keep the previous value.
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

    // Same mapping at index 15 for the approval option.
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
    // The same id is bound again for the WHERE clause; with id "p1", indexes 1 and 16 both get
    // "p1". A null id binds NULL here, which matches no row, so nothing is updated.
    if (permissions.getId() == null) {
      statement.bindNull(16);
    } else {
      statement.bindString(16, permissions.getId());
    }
  }
}
