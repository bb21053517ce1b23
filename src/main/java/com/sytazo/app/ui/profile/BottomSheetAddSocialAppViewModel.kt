/*
 * Backs a sheet where the user enters links for five social apps, verifies each one through the
 * location repository and then saves them. Each app type has its own subject, loader flag and
 * verification stream, and the verified result is merged into the shared links LiveData that the
 * view observes. A mediator folds the five loader flags into one busy flag, exposed as saveState.
 * Saving sends the DTO to the repository, drives the base loader and posts dismiss on success.
 * Every subscription is created in init and tied to the view model's lifecycle through
 * autoDispose.
 */
package com.sytazo.app.ui.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import autodispose2.autoDispose
import autodispose2.lifecycle.LifecycleScopes

import com.sytazo.app.models.SocialLink
import com.sytazo.app.models.dto.SocialLinkDto
import com.sytazo.app.ui.base.BaseViewModel

import app.di.AppComponentAccessors
import app.gradient.LiveDataUtils

import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject

import java.util.concurrent.TimeUnit

import rxaction.SocialLinkInputs
import rxaction.ViewModelOutputs

object BottomSheetAddSocialAppViewModel {

    class ViewModel(environment: AppComponentAccessors) : BaseViewModel(environment), SocialLinkInputs, ViewModelOutputs {
        val inputs: SocialLinkInputs = this
        val outputs: ViewModelOutputs = this

        /**
         * Seed for socialLinkData, keyed by the same five app-type strings used by the other maps.
         */
        private val socialLinkMap: MutableMap<String, SocialLink> = mutableMapOf(
                "facebook" to SocialLink(),
                "snapchat" to SocialLink(),
                "instagram" to SocialLink(),
                "tiktok" to SocialLink(),
                "web" to SocialLink(),
        )

        /**
         * One loader flag per app type, all starting false; the *Loading outputs return these
         * entries directly.
         */
        internal val socialAppTypeToLoaderState: Map<String, MutableLiveData<Boolean>> = mapOf(
                "facebook" to MutableLiveData<Boolean>(false),
                "snapchat" to MutableLiveData<Boolean>(false),
                "instagram" to MutableLiveData<Boolean>(false),
                "tiktok" to MutableLiveData<Boolean>(false),
                "web" to MutableLiveData<Boolean>(false),
        )

        /**
         * Input subjects per app type; verifyLink only reaches an app whose key is in this map.
         */
        private val verifyLinkData: Map<String, PublishSubject<String>> = mapOf(
                "facebook" to PublishSubject.create<String>(),
                "snapchat" to PublishSubject.create<String>(),
                "instagram" to PublishSubject.create<String>(),
                "tiktok" to PublishSubject.create<String>(),
                "web" to PublishSubject.create<String>(),
        )

        val dismiss = MutableLiveData<Boolean>()

        private val saveLink = PublishSubject.create<SocialLinkDto>()
        private val socialLinkData = MutableLiveData<Map<String, SocialLink>>(socialLinkMap)
        private val anyLoading = MediatorLiveData<Boolean>()

        /**
         * Debouncing for one second means only the last link entered after a quiet second is
         * checked: "a", "ab", "abc" typed quickly sends only "abc". switchMapMaybe drops a pending
         * check when a newer link arrives, so an older reply cannot overwrite a newer one.
         */
        private fun handleSocialLinkVerification(observable: Observable<String>, appType: String) {
            observable
                    .subscribeOn(Schedulers.io())
                    .debounce(1, TimeUnit.SECONDS)
                    .doOnNext {
                        // The loader is raised only after the debounce, just before the request
                        // starts.
                        socialAppTypeToLoaderState[appType]?.postValue(true)
                    }
                    .switchMapMaybe {
                        environment.locationRepository.verifySocialLink(appType, it)
                                .doOnError { e ->
                                    handleError(e)
                                    // The loader is cleared here because onErrorComplete ends the
                                    // inner source with no item, so the success callback below
                                    // never runs for a failed check, and the outer stream keeps
                                    // accepting links.
                                    socialAppTypeToLoaderState[appType]?.postValue(false)
                                }
                                .onErrorComplete()
                    }
                    .autoDispose(this)
                    .subscribe(
                            {
                                // Runs for each verified result; the updated map is reposted
                                // before this app's loader is cleared.
                                LiveDataUtils.applyAndRepost(socialLinkData, PutSocialLinkAction(appType, it))
                                socialAppTypeToLoaderState[appType]?.postValue(false)
                            },
                            {
                                // Only reached by errors from the outer chain, since request
                                // errors are completed inside switchMapMaybe; after this,
                                // verification for this app type stops.
                                handleError(it)
                                socialAppTypeToLoaderState[appType]?.postValue(false)
                            }
                    )
        }

        init {
            // Gives saveState a defined false value before any loader flag changes.
            anyLoading.value = false
            // Saving counts as busy while any social link is still being verified
            socialAppTypeToLoaderState.values.forEach {
                // Each flag change recomputes over all five: facebook true and web false gives
                // true, and clearing facebook gives false only if no other flag is still true.
                anyLoading.addSource(it) {
                    anyLoading.value = socialAppTypeToLoaderState.values.any {
                        it.value == true
                    }
                }
            }

            handleSocialLinkVerification(verifyLinkData["facebook"]!!, "facebook")
            handleSocialLinkVerification(verifyLinkData["snapchat"]!!, "snapchat")
            handleSocialLinkVerification(verifyLinkData["instagram"]!!, "instagram")
            handleSocialLinkVerification(verifyLinkData["tiktok"]!!, "tiktok")
            handleSocialLinkVerification(verifyLinkData["web"]!!, "web")

            // flatMapCompletable lets several saves run at once, and each one that completes posts
            // dismiss and clears the shared loader.
            saveLink
                    .subscribeOn(Schedulers.io())
                    .doOnNext { showLoader.postValue(true) }
                    .flatMapCompletable {
                        environment.locationRepository.linkSocialAccount(it)
                                .doOnComplete {
                                    // Dismiss is posted before the loader is cleared.
                                    dismiss.postValue(true)
                                    showLoader.postValue(false)
                                }
                                .doOnError { showLoader.postValue(false); handleError(it) }
                                .onErrorComplete()
                    }
                    .autoDispose(this)
                    .subscribe()
        }

        override fun requestScope(): CompletableSource = LifecycleScopes.resolveScopeFromLifecycle(this)

        override fun triggerScreenView(from: String) {
            environment.settingsRepository.trackScreenViewed("newcomer_offer", from)
        }

        override fun facebookLoading(): LiveData<Boolean> {
            return socialAppTypeToLoaderState["facebook"]!!
        }

        override fun instagramLoading(): LiveData<Boolean> {
            return socialAppTypeToLoaderState["instagram"]!!
        }

        override fun snapchatLoading(): LiveData<Boolean> {
            return socialAppTypeToLoaderState["snapchat"]!!
        }

        override fun tiktokLoading(): LiveData<Boolean> {
            return socialAppTypeToLoaderState["tiktok"]!!
        }

        override fun webLoading(): LiveData<Boolean> {
            return socialAppTypeToLoaderState["web"]!!
        }

        override fun dismiss(): LiveData<Boolean> {
            return dismiss
        }

        override fun links(): LiveData<Map<String, SocialLink>> {
            return socialLinkData
        }

        override fun saveState(): LiveData<Boolean> {
            return anyLoading
        }

        /**
         * A link for an app type without a subject is ignored.
         */
        override fun verifyLink(appType: String, link: String) {
            verifyLinkData.get(appType)?.onNext(link)
        }

        override fun save(socialLinkDto: SocialLinkDto) {
            saveLink.onNext(socialLinkDto)
        }
    }
}
