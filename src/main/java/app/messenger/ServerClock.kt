package app.messenger

import android.text.TextUtils
import app.services.ServerTimeStamp
import com.google.android.gms.common.internal.Preconditions
import com.google.firebase.database.DatabaseException
import database.Database
import database.DatabaseComponent
import `j$`.time.Instant
import `j$`.util.DesugarDate
import parsing.UrlParser
import platform.PlatformApp
import java.util.Date

class ServerClock : ServerTimeStamp {

    var offsetMillis: Long = 0

    init {
        val app = PlatformApp.getInstance()
        app.checkNotDeleted()
        val databaseUrl = app.options.databaseUrl ?: run {
            app.checkNotDeleted()
            if (app.options.projectId == null) {
                throw DatabaseException("Failed to get FirebaseDatabase instance: Can't determine Firebase Database URL. Be sure to include a Project ID in your configuration.")
            }
            app.checkNotDeleted()
            "https://" + app.options.projectId + "-default-rtdb.firebaseio.com"
        }
        val database = synchronized(Database::class.java) {
            if (TextUtils.isEmpty(databaseUrl)) {
                throw DatabaseException("Failed to get FirebaseDatabase instance: Specify DatabaseURL within FirebaseApp or from your getInstance() call.")
            }
            Preconditions.checkNotNull(app, "Provided FirebaseApp must not be null.")
            val component = app.get(DatabaseComponent::class.java)
            Preconditions.checkNotNull(component, "Firebase Database component is not present.")
            val parsedUrl = UrlParser.parseUrl(databaseUrl)
            if (!parsedUrl.path.isEmpty()) {
                throw DatabaseException(
                    "Specified Database URL '" + databaseUrl +
                        "' is invalid. It should point to the root of a Firebase Database but it includes a path: " +
                        parsedUrl.path.toString()
                )
            }
            component.get(parsedUrl.repoInfo)
        }
        database.reference().addListener(ServerOffsetListener(this))
    }

    override fun currentMillis() = Date().time + offsetMillis

    override fun currentDate(): Date = Instant.ofEpochMilli(currentMillis()).let(DesugarDate::from)
}
