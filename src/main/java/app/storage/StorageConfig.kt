package app.storage

import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageReference

/**
 * Where the app's uploads go in Firebase Storage: the pictures of an activity (its banner) are kept
 * under [folder] inside the activity's own path.
 */
object StorageConfig {

    /** the storage root the uploads are made under */
    @JvmStatic
    val storage: StorageReference
        get() = FirebaseStorage.getInstance().reference

    /** the name the banner is stored under, inside the activity's path */
    @JvmField
    val folder: String = "banner.jpg"
}
