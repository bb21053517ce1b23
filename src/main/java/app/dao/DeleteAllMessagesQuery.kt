/*
 * A reusable compiled statement that removes every row of the Message table.
 */
package app.dao

class DeleteAllMessagesQuery(database: androidx.room.RoomDatabase) : androidx.room.SharedSQLiteStatement(database) {
    override fun createQuery(): String = "delete from Message"
}
