/*
 * Sets up the SQLite database behind SytazoDatabase: it opens the file through the configured
 * open-helper factory, creates or checks the schema of the User, Room, Message and Permissions
 * tables, and hands out one DAO per table. When the database opens, the inner Callback turns on
 * foreign keys and starts the invalidation tracker, which watches the same four tables. The DAO
 * getters build each DAO on first use and then reuse it. clearAllTables wipes every table in one
 * transaction and then reclaims file space. The CREATE statements in createAllTables and the
 * expectations in onValidateSchema describe the same tables, so a change to one must be made in
 * the other.
 */
package com.sytazo.app.room.database

import android.database.Cursor
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.dao.MessageDao
import app.dao.MessageDaoImpl as MessageDao_Impl
import app.dao.PermissionsDao
import app.dao.PermissionsDaoImpl as PermissionsDao_Impl
import app.dao.RoomDao
import app.dao.RoomDao_Impl
import app.dao.UserDao
import app.dao.UserDao_Impl

/**
 * Generated Room implementation of SytazoDatabase: builds the SQLite open helper, the invalidation
 * tracker and the four DAOs over the User, Room, Message and Permissions tables.
 */
class SytazoDatabase_Impl : SytazoDatabase() {
    /**
     * Built on the first call to getQuaternaryDao. Kotlin's default lazy is synchronized, so
     * concurrent first calls still create only one UserDao_Impl bound to this database.
     */
    private val _userDao: Lazy<UserDao> = lazy {
        UserDao_Impl(this)
    }

    /**
     * Same one-time lazy build as the other DAO fields; getTertiaryDao returns it.
     */
    private val _roomDao: Lazy<RoomDao> = lazy {
        RoomDao_Impl(this)
    }

    /**
     * Created on first use and returned by getPrimaryDao from then on.
     */
    private val _messageDao: Lazy<MessageDao> = lazy {
        MessageDao_Impl(this)
    }

    /**
     * Created on first use and returned by getSecondaryDao from then on.
     */
    private val _permissionsDao: Lazy<PermissionsDao> = lazy {
        PermissionsDao_Impl(this)
    }

    /**
     * Builds the helper that opens the database file named in config. The RoomOpenHelper wrapper
     * routes the file's create, migrate, validate and open events into the inner Callback.
     */
    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // Callback(58) passes the schema version to the delegate. The first hash string is the one
        // createAllTables writes into room_master_table, and RoomOpenHelper checks the stored
        // value against it, so both places must always hold the same string.
        val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, Callback(58),
            "8c73024cce8f5df117dd73c233fd5668", "a695047bc5b3e5f1f4c91c033fdf627a")
        // The helper takes its file name from config, and the callback attached here is how its
        // lifecycle events reach RoomOpenHelper.
        val _sqliteConfig: SupportSQLiteOpenHelper.Configuration =
            SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name)
                .callback(_openCallback).build()
        // The concrete helper type is chosen by the factory in config, not by this class.
        return config.sqliteOpenHelperFactory.create(_sqliteConfig)
    }

    /**
     * No shadow tables or views are declared, so both maps stay empty and only the plain table
     * names below are tracked.
     */
    override fun createInvalidationTracker(): InvalidationTracker {
        val _shadowTablesMap: HashMap<String, String> = hashMapOf()
        val _viewTables: HashMap<String, Set<String>> = hashMapOf()
        // These names must match the tables created in createAllTables. A table left out here
        // would change without notifying observers.
        return InvalidationTracker(
            this,
            _shadowTablesMap,
            _viewTables,
            "User",
            "Room",
            "Message",
            "Permissions"
        )
    }

    /**
     * Empties all four tables but keeps their schema, then checkpoints and compacts the file.
     */
    override fun clearAllTables() {
        // Throws if called on the main thread, because every step below does blocking I/O.
        super.assertNotMainThread()
        val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
        // If a DELETE throws, setTransactionSuccessful is skipped, so endTransaction in the
        // finally block rolls back every delete in the batch.
        try {
            super.beginTransaction()
            _db.execSQL("DELETE FROM `User`")
            // With foreign keys on (see onOpen), deleting Room rows also deletes their Message
            // rows through ON DELETE CASCADE. The DELETE on Message after it removes any rows that
            // are left, such as those whose roomId is null.
            _db.execSQL("DELETE FROM `Room`")
            _db.execSQL("DELETE FROM `Message`")
            _db.execSQL("DELETE FROM `Permissions`")
            super.setTransactionSuccessful()
        } finally {
            // Everything from here runs whether the deletes committed or were rolled back.
            super.endTransaction()
            // Forces a full write-ahead-log checkpoint so the changed pages reach the main file.
            // The int read from the first result row is not used.
            _db.query("PRAGMA wal_checkpoint(FULL)").use { _cursor: Cursor ->
                    if (_cursor.moveToFirst()) {
                        _cursor.getInt(0)
                    }
                    }
            // VACUUM cannot run inside a transaction. It is skipped when an enclosing transaction
            // is still open, for example when clearAllTables was called from within another
            // transaction.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM")
            }
        }
    }

    /**
     * No auto-migrations are declared, so the given specs are ignored and an empty list is
     * returned.
     */
    override fun getAutoMigrations(
        autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>,
    ): List<Migration> {
        val _autoMigrations: MutableList<Migration> = mutableListOf()
        return _autoMigrations
    }

    /**
     * Maps each DAO interface to the converter classes its implementation reports through
     * getRequiredConverters, one entry per DAO.
     */
    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = hashMapOf()
        _typeConvertersMap.put(UserDao::class.java, UserDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(RoomDao::class.java, RoomDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(MessageDao::class.java, MessageDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(PermissionsDao::class.java,
                PermissionsDao_Impl.getRequiredConverters())
        return _typeConvertersMap
    }

    /**
     * Empty because no auto-migration needs a spec, which matches the empty list from
     * getAutoMigrations.
     */
    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
        val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = hashSetOf()
        return _autoMigrationSpecsSet
    }

    /**
     * The four getters map in this order: primary to Message, secondary to Permissions, tertiary
     * to Room and quaternary to User. Each returns its single cached instance.
     */
    override fun getPrimaryDao(): MessageDao = _messageDao.value

    override fun getSecondaryDao(): PermissionsDao = _permissionsDao.value

    override fun getTertiaryDao(): RoomDao = _roomDao.value

    override fun getQuaternaryDao(): UserDao = _userDao.value

    // Creates, drops and validates the schema of the given database version.
    private inner class Callback(
        version: Int,
    ) : RoomOpenHelper.Delegate(version) {
        /**
         * Every CREATE uses IF NOT EXISTS, so a table that already exists is left as it is.
         * Message.roomId references Room(id) with ON DELETE CASCADE and has its own index, which
         * lets lookups by room use the index instead of scanning the whole table.
         */
        override fun createAllTables(db: SupportSQLiteDatabase) {
            db.execSQL("CREATE TABLE IF NOT EXISTS `User` (`about` TEXT, `name` TEXT, `location` TEXT, `photoUrl` TEXT, `thumbnailUrl` TEXT, `id` TEXT NOT NULL, `email` TEXT, `emailVerified` INTEGER, `anonymous` INTEGER, `onboarded` INTEGER, `deviceToken` TEXT, `blockedUserIds` TEXT, `flags` TEXT, `radius` INTEGER, `interest` TEXT, `interests` TEXT, `access` TEXT, `birthday` TEXT, `aroundPrecision` INTEGER, `settings` TEXT, `statistics` TEXT, `currentFollowRequest` TEXT, `contactable` INTEGER, `created` INTEGER, `device` TEXT, `permissions` TEXT, `contactableError` TEXT, `gender` TEXT, `deviceIds` TEXT, `roles` TEXT, `links` TEXT, `persona` TEXT, `rewards` TEXT, PRIMARY KEY(`id`))")
            db.execSQL("CREATE TABLE IF NOT EXISTS `Room` (`id` TEXT NOT NULL, `lastMessage` TEXT, `creatorId` TEXT, `recipients` TEXT, `created` INTEGER, `status` TEXT, `unreadCount` INTEGER, `lastMessageId` TEXT, `statuses` TEXT, `readBy` TEXT, PRIMARY KEY(`id`))")
            db.execSQL("CREATE TABLE IF NOT EXISTS `Message` (`id` TEXT NOT NULL, `tempId` TEXT NOT NULL, `body` TEXT, `senderId` TEXT, `created` INTEGER, `roomId` TEXT, `messageStatus` TEXT NOT NULL, `metadata` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`roomId`) REFERENCES `Room`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_Message_roomId` ON `Message` (`roomId`)")
            db.execSQL("CREATE TABLE IF NOT EXISTS `Permissions` (`id` TEXT NOT NULL, `friend` INTEGER NOT NULL, `extraActivityParticipants` INTEGER NOT NULL, `maxActivityParticipants` INTEGER NOT NULL, `hasActivityPaidOption` INTEGER NOT NULL, `hasActivityAccessOptions` INTEGER NOT NULL, `hasAppIconAccess` INTEGER NOT NULL, `hasActivitiesSponsoredFilter` INTEGER NOT NULL, `hasActivityParityOption` INTEGER NOT NULL, `hasProfileSocialLinksOption` INTEGER NOT NULL, `hasProfileSocialLinksWebOption` INTEGER NOT NULL, `hasMessengerReadAccess` INTEGER NOT NULL, `hasNewcomerOnlyOption` INTEGER, `hasTeleportAccess` INTEGER, `hasActivityParticipantApprovalOption` INTEGER, PRIMARY KEY(`id`))")
            // Holds the schema identity. The id is a fixed primary key, so INSERT OR REPLACE
            // overwrites the one row instead of adding a second.
            db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
            db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8c73024cce8f5df117dd73c233fd5668')")
        }

        /**
         * Drops the four tables, then calls onDestructiveMigration on each registered callback in
         * list order. A null mCallbacks means no callbacks were registered, and then nothing is
         * notified.
         */
        override fun dropAllTables(db: SupportSQLiteDatabase) {
            db.execSQL("DROP TABLE IF EXISTS `User`")
            db.execSQL("DROP TABLE IF EXISTS `Room`")
            db.execSQL("DROP TABLE IF EXISTS `Message`")
            db.execSQL("DROP TABLE IF EXISTS `Permissions`")
            val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
            if (_callbacks != null) {
                    for (_callback: RoomDatabase.Callback in _callbacks) {
                    _callback.onDestructiveMigration(db)
                    }
                    }
        }

        /**
         * Only forwards creation to each registered callback in list order. A null mCallbacks
         * means none are registered.
         */
        override fun onCreate(db: SupportSQLiteDatabase) {
            val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
            if (_callbacks != null) {
                    for (_callback: RoomDatabase.Callback in _callbacks) {
                    _callback.onCreate(db)
                    }
                    }
        }

        /**
         * The order matters. mDatabase is set first so later steps can use it. Foreign keys are
         * then switched on for this connection, because SQLite leaves them off by default and the
         * cascade from Room to Message depends on them. Last, the invalidation tracker is set up
         * before any user onOpen callback runs.
         */
        override fun onOpen(db: SupportSQLiteDatabase) {
            mDatabase = db
            db.execSQL("PRAGMA foreign_keys = ON")
            internalInitInvalidationTracker(db)
            val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
            if (_callbacks != null) {
                    for (_callback: RoomDatabase.Callback in _callbacks) {
                    _callback.onOpen(db)
                    }
                    }
        }

        /**
         * Runs dropFtsSyncTriggers before any migration step. This schema declares no FTS tables.
         */
        override fun onPreMigrate(db: SupportSQLiteDatabase) {
            dropFtsSyncTriggers(db)
        }

        /**
         * No work is done after a migration.
         */
        override fun onPostMigrate(db: SupportSQLiteDatabase) {
        }

        /**
         * Checks the tables one at a time, in the order User, Room, Message and Permissions. For
         * each, it builds the expected TableInfo and compares it with TableInfo.read on the live
         * database. The first mismatch returns false with both descriptions, and only a clean pass
         * over all four returns true.
         */
        override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
            val _columnsUser: HashMap<String, TableInfo.Column> = hashMapOf()
            // Column arguments are the name, SQL type, not-null flag, position in the primary key
            // (0 when not part of it), default value and origin. Here "about" is nullable TEXT
            // with no default.
            _columnsUser.put("about", TableInfo.Column("about", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
            _columnsUser.put("name", TableInfo.Column("name", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
            _columnsUser.put("location", TableInfo.Column("location", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
            _columnsUser.put("photoUrl", TableInfo.Column("photoUrl", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
            _columnsUser.put("thumbnailUrl", TableInfo.Column("thumbnailUrl", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
            // true and 1 mean id is NOT NULL and the first and only primary-key column, matching
            // PRIMARY KEY(`id`) in createAllTables.
            _columnsUser.put("id", TableInfo.Column("id", "TEXT", true, 1, null,
                    TableInfo.CREATED_FROM_ENTITY))
            _columnsUser.put("email", TableInfo.Column("email", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
            _columnsUser.put("emailVerified", TableInfo.Column("emailVerified", "INTEGER", false, 0,
                    null, TableInfo.CREATED_FROM_ENTITY))
            _columnsUser.put("anonymous", TableInfo.Column("anonymous", "INTEGER", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
            _columnsUser.put("onboarded", TableInfo.Column("onboarded", "INTEGER", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
            _columnsUser.put("deviceToken", TableInfo.Column("deviceToken", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
            _columnsUser.put("blockedUserIds", TableInfo.Column("blockedUserIds", "TEXT", false, 0,
                    null, TableInfo.CREATED_FROM_ENTITY))
            _columnsUser.put("flags", TableInfo.Column("flags", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
            _columnsUser.put("radius", TableInfo.Column("radius", "INTEGER", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
            _columnsUser.put("interest", TableInfo.Column("interest", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
            _columnsUser.put("interests", TableInfo.Column("interests", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
            _columnsUser.put("access", TableInfo.Column("access", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
            _columnsUser.put("birthday", TableInfo.Column("birthday", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
            _columnsUser.put("aroundPrecision", TableInfo.Column("aroundPrecision", "INTEGER", false,
                    0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsUser.put("settings", TableInfo.Column("settings", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
            _columnsUser.put("statistics", TableInfo.Column("statistics", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
            _columnsUser.put("currentFollowRequest", TableInfo.Column("currentFollowRequest", "TEXT",
                    false, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsUser.put("contactable", TableInfo.Column("contactable", "INTEGER", false, 0,
                    null, TableInfo.CREATED_FROM_ENTITY))
            _columnsUser.put("created", TableInfo.Column("created", "INTEGER", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
            _columnsUser.put("device", TableInfo.Column("device", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
            _columnsUser.put("permissions", TableInfo.Column("permissions", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
            _columnsUser.put("contactableError", TableInfo.Column("contactableError", "TEXT", false,
                    0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsUser.put("gender", TableInfo.Column("gender", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
            _columnsUser.put("deviceIds", TableInfo.Column("deviceIds", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
            _columnsUser.put("roles", TableInfo.Column("roles", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
            _columnsUser.put("links", TableInfo.Column("links", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
            _columnsUser.put("persona", TableInfo.Column("persona", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
            _columnsUser.put("rewards", TableInfo.Column("rewards", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
            val _foreignKeysUser: HashSet<TableInfo.ForeignKey> = hashSetOf()
            val _indicesUser: HashSet<TableInfo.Index> = hashSetOf()
            // User declares no foreign keys or indices, so both sets stay empty. An index added to
            // the live table would therefore make the comparison fail.
            val _infoUser: TableInfo = TableInfo("User", _columnsUser, _foreignKeysUser, _indicesUser)
            val _existingUser: TableInfo = TableInfo.read(db, "User")
            // The message names the table and its entity class, then prints the expected and found
            // descriptions so they can be compared column by column.
            if (!_infoUser.equals(_existingUser)) {
                return RoomOpenHelper.ValidationResult(false, """
                    |User(com.sytazo.app.models.User).
                    | Expected:
                    |${_infoUser}
                    | Found:
                    |${_existingUser}
                    """.trimMargin())
            }
            // Room uses the same pattern. Only id is NOT NULL, and there are no foreign keys or
            // indices.
            val _columnsRoom: HashMap<String, TableInfo.Column> = hashMapOf()
            _columnsRoom.put("id", TableInfo.Column("id", "TEXT", true, 1, null,
                    TableInfo.CREATED_FROM_ENTITY))
            _columnsRoom.put("lastMessage", TableInfo.Column("lastMessage", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
            _columnsRoom.put("creatorId", TableInfo.Column("creatorId", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
            _columnsRoom.put("recipients", TableInfo.Column("recipients", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
            _columnsRoom.put("created", TableInfo.Column("created", "INTEGER", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
            _columnsRoom.put("status", TableInfo.Column("status", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
            _columnsRoom.put("unreadCount", TableInfo.Column("unreadCount", "INTEGER", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
            _columnsRoom.put("lastMessageId", TableInfo.Column("lastMessageId", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
            _columnsRoom.put("statuses", TableInfo.Column("statuses", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
            _columnsRoom.put("readBy", TableInfo.Column("readBy", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
            val _foreignKeysRoom: HashSet<TableInfo.ForeignKey> = hashSetOf()
            val _indicesRoom: HashSet<TableInfo.Index> = hashSetOf()
            val _infoRoom: TableInfo = TableInfo("Room", _columnsRoom, _foreignKeysRoom, _indicesRoom)
            val _existingRoom: TableInfo = TableInfo.read(db, "Room")
            if (!_infoRoom.equals(_existingRoom)) {
                return RoomOpenHelper.ValidationResult(false, """
                    |Room(com.sytazo.app.models.room.Room).
                    | Expected:
                    |${_infoRoom}
                    | Found:
                    |${_existingRoom}
                    """.trimMargin())
            }
            val _columnsMessage: HashMap<String, TableInfo.Column> = hashMapOf()
            _columnsMessage.put("id", TableInfo.Column("id", "TEXT", true, 1, null,
                    TableInfo.CREATED_FROM_ENTITY))
            // true with 0 means tempId is NOT NULL but not part of the primary key, matching
            // `tempId` TEXT NOT NULL next to PRIMARY KEY(`id`).
            _columnsMessage.put("tempId", TableInfo.Column("tempId", "TEXT", true, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
            _columnsMessage.put("body", TableInfo.Column("body", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
            _columnsMessage.put("senderId", TableInfo.Column("senderId", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
            _columnsMessage.put("created", TableInfo.Column("created", "INTEGER", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
            _columnsMessage.put("roomId", TableInfo.Column("roomId", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
            _columnsMessage.put("messageStatus", TableInfo.Column("messageStatus", "TEXT", true, 0,
                    null, TableInfo.CREATED_FROM_ENTITY))
            _columnsMessage.put("metadata", TableInfo.Column("metadata", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
            val _foreignKeysMessage: HashSet<TableInfo.ForeignKey> = hashSetOf()
            // The arguments are the referenced table, the on-delete action, the on-update action,
            // the local columns and the referenced columns. This expects roomId to point to
            // Room.id with CASCADE on delete and NO ACTION on update, as in the CREATE statement.
            _foreignKeysMessage.add(TableInfo.ForeignKey("Room", "CASCADE", "NO ACTION",
                    listOf("roomId"), listOf("id")))
            val _indicesMessage: HashSet<TableInfo.Index> = hashSetOf()
            // Expects a non-unique, ascending index on roomId, matching index_Message_roomId from
            // createAllTables.
            _indicesMessage.add(TableInfo.Index("index_Message_roomId", false, listOf("roomId"),
                    listOf("ASC")))
            val _infoMessage: TableInfo = TableInfo("Message", _columnsMessage, _foreignKeysMessage,
                    _indicesMessage)
            // Reads the live Message table, including its foreign keys and indices, for the
            // comparison below.
            val _existingMessage: TableInfo = TableInfo.read(db, "Message")
            if (!_infoMessage.equals(_existingMessage)) {
                return RoomOpenHelper.ValidationResult(false, """
                    |Message(com.sytazo.app.models.Message).
                    | Expected:
                    |${_infoMessage}
                    | Found:
                    |${_existingMessage}
                    """.trimMargin())
            }
            // Every Permissions column except the last three is a NOT NULL INTEGER, besides the
            // TEXT id. The last three are nullable, matching their lack of NOT NULL in the CREATE
            // statement.
            val _columnsPermissions: HashMap<String, TableInfo.Column> = hashMapOf()
            _columnsPermissions.put("id", TableInfo.Column("id", "TEXT", true, 1, null,
                    TableInfo.CREATED_FROM_ENTITY))
            _columnsPermissions.put("friend", TableInfo.Column("friend", "INTEGER", true, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
            _columnsPermissions.put("extraActivityParticipants", TableInfo.Column("extraActivityParticipants",
                    "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsPermissions.put("maxActivityParticipants", TableInfo.Column("maxActivityParticipants",
                    "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsPermissions.put("hasActivityPaidOption", TableInfo.Column("hasActivityPaidOption",
                    "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsPermissions.put("hasActivityAccessOptions",
                    TableInfo.Column("hasActivityAccessOptions", "INTEGER", true, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
            _columnsPermissions.put("hasAppIconAccess", TableInfo.Column("hasAppIconAccess", "INTEGER",
                    true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsPermissions.put("hasActivitiesSponsoredFilter",
                    TableInfo.Column("hasActivitiesSponsoredFilter", "INTEGER", true, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
            _columnsPermissions.put("hasActivityParityOption",
                    TableInfo.Column("hasActivityParityOption", "INTEGER", true, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
            _columnsPermissions.put("hasProfileSocialLinksOption",
                    TableInfo.Column("hasProfileSocialLinksOption", "INTEGER", true, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
            _columnsPermissions.put("hasProfileSocialLinksWebOption",
                    TableInfo.Column("hasProfileSocialLinksWebOption", "INTEGER", true, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
            _columnsPermissions.put("hasMessengerReadAccess",
                    TableInfo.Column("hasMessengerReadAccess", "INTEGER", true, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
            // From this column on, the not-null flag is false, so stored NULLs pass the check.
            _columnsPermissions.put("hasNewcomerOnlyOption", TableInfo.Column("hasNewcomerOnlyOption",
                    "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsPermissions.put("hasTeleportAccess", TableInfo.Column("hasTeleportAccess",
                    "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsPermissions.put("hasActivityParticipantApprovalOption",
                    TableInfo.Column("hasActivityParticipantApprovalOption", "INTEGER", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
            val _foreignKeysPermissions: HashSet<TableInfo.ForeignKey> = hashSetOf()
            val _indicesPermissions: HashSet<TableInfo.Index> = hashSetOf()
            val _infoPermissions: TableInfo = TableInfo("Permissions", _columnsPermissions,
                    _foreignKeysPermissions, _indicesPermissions)
            val _existingPermissions: TableInfo = TableInfo.read(db, "Permissions")
            // Permissions is checked last, and a mismatch here still returns false.
            if (!_infoPermissions.equals(_existingPermissions)) {
                return RoomOpenHelper.ValidationResult(false, """
                    |Permissions(com.sytazo.app.models.Permissions).
                    | Expected:
                    |${_infoPermissions}
                    | Found:
                    |${_existingPermissions}
                    """.trimMargin())
            }
            // Reached only when all four tables matched their expected schema.
            return RoomOpenHelper.ValidationResult(true, null)
        }
    }
}
