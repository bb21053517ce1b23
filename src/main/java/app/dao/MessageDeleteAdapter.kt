package app.dao

import com.sytazo.app.models.Message

/**
 * Deletes by id alone; other fields of the passed message are not used.
 */
class MessageDeleteAdapter(database: j6.l_2) : j6.g_2(database, 0) {
  override fun c(): String = "DELETE FROM `Message` WHERE `id` = ?"

  public override fun e(statement: o6.f_2, obj: Any?) {
    val entity = obj as Message
    // A null id deletes nothing, because id = NULL never matches.
    if (entity.id == null) {
      statement.U0(1)
    } else {
      statement.z(1, entity.id)
    }
  }
}
