/*
 * Sends a device ID to the backend as a WorkManager job. The ID comes from the worker's input
 * data. doWork gets the repository from the application's component, waits on the registration
 * call, and turns the response code into the job's result.
 */
package com.sytazo.app.workers

import android.content.Context
import androidx.work.ListenableWorker.Result
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.sytazo.app.application.CkApplication
import io.reactivex.rxjava3.schedulers.Schedulers
import app.repository.UserRepository

class RegisterAndroidIdWorker(
    context: Context,
    workerParams: WorkerParameters
) : Worker(context, workerParams) {
    lateinit var apiClient: UserRepository
    /**
     * If the input data lacks this key, getString returns null and the cast throws when the worker
     * is created.
     */
    private val androidDeviceId = workerParams.inputData.getString("com.sytazo.app.android_device_id") as String

    override fun doWork(): Result {
        val appComponent = (applicationContext as CkApplication).appComponent!!
        this.apiClient = appComponent.getRepository()
        val gson = appComponent.gsonProvider.get()
        // Blocks this worker thread until the backend answers.
        val result = apiClient.registerDeviceId(androidDeviceId).subscribeOn(Schedulers.io())
            .blockingFirst()
        val code = result.code
        // A response code of 0 means the server accepted the request
        if(code !=null && code.equals(0)) {
            return Result.success()
        } else {
            // A null or nonzero code ends the job as failed, so WorkManager does not retry it.
            return Result.failure()
        }
    }

}
