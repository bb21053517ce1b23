/*
 * Deletes a Message row by its id alone. A null id binds NULL, which matches no row, so nothing is
 * deleted and handle counts zero rows.
 */
package app.dao

import com.sytazo.app.models.Message

class MessageDeleteAdapter(database: androidx.room.RoomDatabase) : androidx.room.EntityDeletionOrUpdateAdapter<Any?>(database) {
  override fun createQuery(): String = "DELETE FROM `Message` WHERE `id` = ?"

  public override fun bind(statement: androidx.sqlite.db.SupportSQLiteStatement, obj: Any?) {
    val entity = obj as Message
    if (entity.id == null) {
      statement.bindNull(1)
    } else {
      statement.bindString(1, entity.id)
    }
  }
}
