/*
 * Links the permission answer to starting updates. An error is sent through postValue, so it can
 * be reported from any thread.
 */
package app.location2

/**
 * The answer to a permission request: null starts the updates, a refusal is published as the
 * error of a location result.
 */
class PermissionListener(private val starter: UpdatesStarter) : (Throwable?) -> Unit {
    override fun invoke(error: Throwable?) {
        if (error == null) {
            starter()
        } else {
            LocationState.locationLiveData.postValue(LocationResult2(error = error))
        }
    }
}
