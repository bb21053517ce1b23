/*
 * Room schema migrations from version 53 to 58, one step per version, held as object fields. Each
 * step adds one column with a single ALTER TABLE, so existing rows keep their data and get the
 * column's DEFAULT, or null where none is given.
 */
package app.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object DatabaseMigrations {
    val MIGRATION_53_54 = Migration53To54()
    val MIGRATION_54_55 = Migration54To55()
    val MIGRATION_55_56 = Migration55To56()
    val MIGRATION_56_57 = Migration56To57()
    val MIGRATION_57_58 = Migration57To58()

    class Migration53To54 : Migration(53, 54) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE user ADD COLUMN rewards TEXT")
        }
    }

    class Migration54To55 : Migration(54, 55) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE user ADD COLUMN persona TEXT DEFAULT ''")
        }
    }

    class Migration55To56 : Migration(55, 56) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Flags are INTEGER columns; existing rows read 1 for the 55→56 and 56→57 columns but
            // 0 for the 57→58 column.
            database.execSQL("ALTER TABLE permissions ADD COLUMN hasNewcomerOnlyOption INTEGER DEFAULT 1")
        }
    }

    class Migration56To57 : Migration(56, 57) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE permissions ADD COLUMN hasTeleportAccess INTEGER DEFAULT 1")
        }
    }

    class Migration57To58 : Migration(57, 58) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE permissions ADD COLUMN hasActivityParticipantApprovalOption INTEGER DEFAULT 0")
        }
    }
}
