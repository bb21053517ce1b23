package app.dao

class DeleteAllMessagesQuery(database: j6.l_2) : j6.q_2(database) {
    /**
     * Removes every row without a WHERE clause.
     */
    override fun c(): String = "delete from Message"
}
