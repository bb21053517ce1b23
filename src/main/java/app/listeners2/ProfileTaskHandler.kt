/*
 * Reacts to a finished Task in one of four ways chosen by kind, and target is cast to whatever
 * that reaction needs. It can complete a pending completion, emit a Uri as a string to an Rx
 * emitter, store and publish a device token, or hand off to EditProfileViewModel.
 */
package app.listeners2

import android.net.Uri
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.sytazo.app.ui.profile.EditProfileViewModel
import app.messenger.EnvironmentConfig
import app.di.AppComponent
import app.storage.TokenStorage
import holder.ComponentHolder as ViewUtils
import app.viewstate.DeviceTokenReceived
import io.reactivex.rxjava3.core.ObservableEmitter

class ProfileTaskHandler<T>(
    private val target: Any?,
    private val kind: Int
) : OnCompleteListener<T> {

    override fun onComplete(task: Task<T>) {
        when (kind) {
            0 -> (target as PendingCompletions.CompletionHolder).completion.trySetResult(null)
            1 -> {
                val emitter = target as ObservableEmitter<String>
                if (task.isSuccessful) {
                    emitter.onNext((task.result as Uri).toString())
                } else {
                    // tryOnError does not raise an undeliverable error on a disposed emitter, and
                    // a missing exception is replaced by a CancellationException.
                    emitter.tryOnError(task.exception ?: java.util.concurrent.CancellationException())
                }
            }
            2 -> {
                val config = target as EnvironmentConfig
                if (task.isSuccessful) {
                    val token = task.result as String?
                    if (token != null) {
                        TokenStorage.save(config.context, token)
                        val dagger = (ViewUtils.appComponent as AppComponent)
                        dagger.componentGraph.eventBus.post(DeviceTokenReceived(token))
                        dagger.componentGraph.session.setDeviceToken(token)
                    }
                }
            }
            else -> EditProfileViewModel.onProfileUpdated(target as EditProfileViewModel, task)
        }
    }
}
