package com.sytazo.app.libs.inappupdate

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.appcompat.app.AppCompatActivity as ActivityHost
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import config.AppConfig

class InAppUpdateController(
    @JvmField val activity: ActivityHost,
    remoteConfig: AppConfig
) : DefaultLifecycleObserver, InstallStateUpdatedListener {

    /** The remote config, which also decides whether an update is offered ([UpdatePolicy.handleAppUpdate]). */
    @JvmField
    val remoteConfigType = UpdatePolicy(remoteConfig)

    @JvmField
    val requestCode = 5050

    @JvmField
    val appUpdateManager: AppUpdateManager

    init {
        activity.lifecycle.addObserver(this)
        appUpdateManager = AppUpdateManagerFactory.create(activity)
        appUpdateManager.registerListener(this)
        remoteConfigType.handleAppUpdate()
    }

    /** The app's remote config, plus the update check it drives. */
    inner class UpdatePolicy(config: AppConfig) : AppConfig by config {
        /** Reads Play's update state and starts the update flow if the remote config asks for it. */
        fun handleAppUpdate() {
            appUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
                // An update at or past the version the remote config names (app_update_version_code)
                // is installed at once, when Play offers it as an immediate update.
                if (appUpdateInfo.updateAvailability() == UPDATE_AVAILABLE
                    && appUpdateInfo.availableVersionCode() >= getAppUpdateVersionCode()
                    && appUpdateInfo.isUpdateTypeAllowed(IMMEDIATE)
                ) {
                    appUpdateManager.startUpdateFlowForResult(appUpdateInfo, IMMEDIATE, activity, requestCode)
                }
            }
        }
    }

    override fun onResume(owner: LifecycleOwner) {
    }

    override fun onPause(owner: LifecycleOwner) {
    }

    override fun onStop(owner: LifecycleOwner) {
        appUpdateManager.unregisterListener(this)
    }

    override fun onStart(owner: LifecycleOwner) {
        appUpdateManager.registerListener(this)
    }

    override fun onDestroy(owner: LifecycleOwner) {
    }

    override fun onCreate(owner: LifecycleOwner) {
    }

    private companion object {
        /** Play's UpdateAvailability.UPDATE_AVAILABLE and AppUpdateType.IMMEDIATE. */
        const val UPDATE_AVAILABLE = 2
        const val IMMEDIATE = 1
    }

    override fun onStateUpdate(state: InstallState) {

    }

}
