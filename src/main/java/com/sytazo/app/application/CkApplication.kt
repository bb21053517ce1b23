/*
 * The order in onCreate matters. The holder learns the application first, Firebase is initialised
 * unless App Startup already did it, and the emoji set is installed. The Dagger graph is then
 * built and published before the lifecycle observers and device registration use it. The graph is
 * a lateinit field, so every accessor throws if read before onCreate. Registration uses two unique
 * WorkManager jobs with fixed names and REPLACE, and the token job is enqueued only from Firebase
 * Messaging's success callback.
 */
package com.sytazo.app.application

import android.app.Application
import android.provider.Settings
import androidx.startup.AppInitializer
import androidx.lifecycle.ProcessLifecycleInitializer
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.work.Configuration
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.di.AppComponent
import app.di.AppComponentAccessors
import app.di.AppComponentProvider
import app.di.AppModule
import app.di.DaggerAppComponent
import app.notify.RoomNotifier
import application.ComponentOwner
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.sytazo.app.libs.installreferrer.InstallReferrerService
import com.sytazo.app.workers.RegisterAndroidIdWorker
import com.sytazo.app.workers.RegisterTokenWorker
import com.vanniktech.emoji.EmojiManager
import holder.ComponentHolder
import logging.Logger

/**
 * The application: it builds the app's component once, at start, and hands it out under the names
 * the screens use (appComponent, component, injector, componentGraph), registers the services that
 * follow the process lifecycle and enqueues the device registration work.
 */
open class CkApplication : Application(), AppComponentProvider, ComponentOwner {

    /**
     * Built once in onCreate; all the accessors below return this same instance.
     */
    private lateinit var graph: DaggerAppComponent

    override val appComponent: AppComponent
        get() = graph

    override fun appComponent(): AppComponent = graph

    override val component: AppComponent
        get() = graph

    val injector: AppComponent
        get() = graph

    val componentGraph: AppComponent
        get() = graph

    /** The app's dependencies, as the repositories reach them through the application. */
    fun component(): AppComponentAccessors = graph.environment()

    /** Builds each ViewModel with the app's dependencies. */
    val viewModelFactory: ViewModelProvider.Factory
        get() = graph.viewModelFactory()

    fun viewModelFactory(): ViewModelProvider.Factory = graph.viewModelFactory()

    override fun onCreate() {
        super.onCreate()
        // Set first, so anything reached through ComponentHolder during the rest of onCreate finds
        // the application.
        ComponentHolder.application = this
        // The message notifications are built with the application's context.
        RoomNotifier.appContext = this
        // FirebaseInitializer (App Startup) sets the flag when it has initialised Firebase already.
        if (isInitializeJobRunning == 0) {
            FirebaseApp.initializeApp(this)
        }
        // The chat and comment fields check for an installed emoji set.
        EmojiManager.install(SystemEmojiProvider())
        graph = DaggerAppComponent.create(AppModule(this))
        // Published before the observers and the registration below run, so lookups through
        // ComponentHolder from here on find the built graph.
        ComponentHolder.component = graph

        // The process lifecycle starts through App Startup; ask for it here in case this
        // application's manifest does not list its initializer.
        AppInitializer.getInstance(this).initializeComponent(ProcessLifecycleInitializer::class.java)
        val processLifecycle = ProcessLifecycleOwner.get().lifecycle
        // Only these two are built now; the rest of the graph is built when a screen first asks.
        processLifecycle.addObserver(graph.realTimeService())
        processLifecycle.addObserver(graph.iapService())
        // InstallReferrerService is referenced without a constructor call, so one shared instance
        // observes the process lifecycle.
        processLifecycle.addObserver(InstallReferrerService)

        enqueueDeviceRegistration()
    }

    /**
     * Registers this device with the backend: its Android id, and the push token once Firebase
     * Messaging has it. Each runs once there is a network, replacing an earlier pending request.
     */
    private fun enqueueDeviceRegistration() {
        // Initialised by hand with a default configuration only when nothing has done it yet,
        // since a second WorkManager.initialize call throws.
        if (!WorkManager.isInitialized()) {
            WorkManager.initialize(this, Configuration.Builder().build())
        }
        val workManager = WorkManager.getInstance(this)
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        // ANDROID_ID can be null, and then no id registration is enqueued at all.
        val androidId: String? = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
        if (androidId != null) {
            val request = OneTimeWorkRequest.Builder(RegisterAndroidIdWorker::class.java)
                .setConstraints(constraints)
                .setInputData(Data.Builder().putString(KEY_ANDROID_DEVICE_ID, androidId).build())
                .build()
            // REPLACE cancels any unfinished request under the same name, so each launch leaves at
            // most one pending id registration.
            workManager.enqueueUniqueWork(WORK_ANDROID_ID, ExistingWorkPolicy.REPLACE, request)
        }

        // The token arrives asynchronously, so its request may be enqueued after onCreate has
        // returned; a failure is only logged.
        FirebaseMessaging.getInstance().token
            .addOnSuccessListener { token ->
                if (token != null) {
                    val request = OneTimeWorkRequest.Builder(RegisterTokenWorker::class.java)
                        .setConstraints(constraints)
                        .setInputData(Data.Builder().putString(KEY_FCM_TOKEN, token).build())
                        .build()
                    workManager.enqueueUniqueWork(WORK_FCM_TOKEN, ExistingWorkPolicy.REPLACE, request)
                }
            }
            .addOnFailureListener { Logger.error(it) }
    }

    companion object {
        /** Set to 1 by FirebaseInitializer when App Startup has initialised Firebase. */
        @JvmField
        var isInitializeJobRunning: Int = 0

        /**
         * The keys under which the token and the Android id are put into each request's input
         * data.
         */
        const val KEY_FCM_TOKEN = "com.sytazo.app.fcmToken"
        const val KEY_ANDROID_DEVICE_ID = "com.sytazo.app.android_device_id"
        /**
         * One unique work name per kind, which is what lets REPLACE drop an older pending request
         * of the same kind.
         */
        private const val WORK_FCM_TOKEN = "register_fcm_token"
        private const val WORK_ANDROID_ID = "register_android_id"
    }
}
