/*
 * Loads the user's notification settings when created, exposes them with a loading flag as
 * LiveData, and lets the screen toggle channels and save. Loading starts in init; edits change the
 * loaded NotificationSetting, and save() sends a signal through a subject whose pipeline writes
 * the current setting back to the repository. Both streams are bound to the view model's lifecycle
 * through requestScope.
 */
package com.sytazo.app.ui.notificationcenter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import autodispose2.AutoDispose
import autodispose2.lifecycle.LifecycleScopes

import app.messenger.RefreshAction
import com.sytazo.app.models.notifications.NotificationSetting
import com.sytazo.app.ui.base.BaseViewModel
import app.di.AppComponentAccessors
import extensions.mutate
import app.notifications.NotificationSettingOutputs

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.subjects.PublishSubject

interface NotificationSettingViewModel {

    class ViewModel(environment: AppComponentAccessors) : BaseViewModel(environment),
        NotificationSettingInputs, NotificationSettingOutputs {

        /**
         * The same instance serves as both inputs and outputs; the two fields only narrow its
         * type.
         */
        val inputs: NotificationSettingInputs = this
        val outputs: NotificationSettingOutputs = this

        /**
         * Each save() call emits here; the Boolean carries nothing, since the pipeline reads the
         * current setting instead.
         */
        private val saveSubject = PublishSubject.create<Boolean>()

        /**
         * Stays null until the first load succeeds, and saves are dropped while it is null.
         */
        private val notificationSettingData: MutableLiveData<NotificationSetting> = MutableLiveData<NotificationSetting>()
        private val notificationGroupClicked: MutableLiveData<String> = MutableLiveData<String>()
        private val loaderState: MutableLiveData<Boolean> = MutableLiveData<Boolean>()

        /**
         * postValue is used because the repository callbacks may not run on the main thread. The
         * loader is cleared on both success and error.
         */
        init {
            environment.getLocationRepository()
                .loadNotificationSettings()
                .doOnSubscribe { loaderState.postValue(true) }
                .to(AutoDispose.autoDisposable(this))
                .subscribe(
                    { setting ->
                        loaderState.postValue(false)
                        notificationSettingData.postValue(setting)
                    }, { error ->
                        handleError(error)
                        loaderState.postValue(false)
                    }
                )

            // The filter drops saves made before loading finishes. Each save's error is handled
            // and then swallowed by onErrorComplete, so one failed save does not end the subject's
            // stream and later saves still run.
            saveSubject.filter { notificationSettingData.getValue() != null }
                .map { notificationSettingData.getValue()!! }
                .flatMapCompletable { setting ->
                    Completable.wrap(SaveSettingFunction(environment, model = this).apply(setting))
                        .doOnError { error -> handleError(error) }
                        .onErrorComplete()
                }
                .to(AutoDispose.autoDisposable<Any>(this))
                .subscribe(
                    {},
                    {}
                )
        }


        override fun notificationSetting(): LiveData<NotificationSetting> = notificationSettingData

        @JvmField
        val showSaveToast: MutableLiveData<Boolean> = MutableLiveData<Boolean>()

        override fun showSaveToast(): LiveData<Boolean> = showSaveToast

        override fun loaderState(): LiveData<Boolean> = loaderState

        /**
         * Forwards the adapter's group tap to observers as the tapped group key.
         */
        override fun onNotificationGroupClick(notificationGroup: String) {
            notificationGroupClicked.postValue(notificationGroup)
        }

        override fun notificationGroupClicked(): LiveData<String> = notificationGroupClicked

        override fun updateSettingGroup(notificationGroup: String, type: String, enabled: Boolean) {
            // Only "email" and "push" change anything; any other type leaves the setting as it
            // was. For example ("alerts", "push", true) puts alerts to true in the push map. Safe
            // calls make this a no-op before the setting has loaded.
            notificationSettingData.mutate { data ->
                when (type) {
                    "email" -> {
                        data.value?.emails?.put(notificationGroup, enabled)
                    }
                    "push" -> {
                        data.value?.push?.put(notificationGroup, enabled)
                    }
                }
            }
        }

        /**
         * Takes effect only once the settings have loaded, because of the filter in init.
         */
        override fun save() {
            saveSubject.onNext(true)
        }

        /**
         * Gives AutoDispose the lifecycle scope that ends both subscriptions made in init.
         */
        override fun requestScope(): CompletableSource = LifecycleScopes.resolveScopeFromLifecycle(this)

        /**
         * Sends the setting to the repository and, only after the update completes, runs
         * RefreshAction with this view model and the value 6.
         */
        private class SaveSettingFunction constructor(
            val environment: AppComponentAccessors,
            val model: ViewModel
        ) :
            Function<NotificationSetting, CompletableSource> {
            @Throws(Throwable::class)
            override fun apply(setting: NotificationSetting): CompletableSource {
                return environment.getLocationRepository()
                    .updateNotificationSetting(setting)
                    .doOnComplete(RefreshAction(model, 6))
            }
        }

        companion object {
            /** Completion of a settings request that needs no follow-up (ViewModelActionRunner, kind 9). */
            @JvmStatic
            fun initialize() {
            }
        }
    }
}
