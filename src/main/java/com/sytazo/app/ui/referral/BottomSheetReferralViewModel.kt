/*
 * Drives the referral sheet. Each input method pushes a value into a subject, and init wires every
 * subject to a repository call on the io scheduler, posting results to LiveData the sheet
 * observes. AutoDispose ties all these streams to this view model through requestScope. An error
 * from one request is shown as a toast and completed away, so each subject keeps taking later
 * inputs. A referrer code that the server accepts stores the returned referrer and then triggers a
 * rewards fetch.
 */
package com.sytazo.app.ui.referral

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import autodispose2.AutoDispose
import autodispose2.lifecycle.LifecycleScopes
import com.sytazo.app.models.User
import com.sytazo.app.models.followRequest.FollowRequest
import com.sytazo.app.models.referral.Reward
import com.sytazo.app.models.referral.Rewards
import com.sytazo.app.ui.base.BaseViewModel
import app.di.AppComponentAccessors
import app.events2.ReferralRewardAction
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeSource
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import app.livedata.EventLiveData
import referral.ReferralInputs
import referral.ReferralOutputs

class BottomSheetReferralViewModel {
    class ViewModel(environment: AppComponentAccessors) : BaseViewModel(environment),
        ReferralInputs, ReferralOutputs {

        val inputs: ReferralInputs = this
        val outputs: ReferralOutputs = this
        private val codeRedeemSuccess = MutableLiveData<Boolean>()
        private val rewards = MutableLiveData<Rewards>()
        val showRewardSuccess = EventLiveData<Reward>()
        private val referrer = MutableLiveData<User>()
        private val showError = MutableLiveData<String>()
        private val referrerLoading = MutableLiveData<Boolean>()
        private val followSubject = PublishSubject.create<String>()
        private val referrerCodeSubject = PublishSubject.create<String>()

        /**
         * Public, so callers may push into it directly as well as through fetchReward(); the
         * pushed value is ignored by FetchRewardsFunction.
         */
        val fetchRewards = PublishSubject.create<Boolean>()
        private val claimReward = PublishSubject.create<Reward>()

        init {
            // loading is set true only once, when init subscribes, and is set false when a fetch
            // yields rewards or fails; a fetch that completes empty leaves it as it was.
            fetchRewards
                .observeOn(Schedulers.io())
                .doOnSubscribe { loading.postValue(true) }
                .flatMapMaybe { b -> Maybe.wrap(FetchRewardsFunction(environment).apply(b)).doOnError { loading.postValue(false);handleErrorToast(it) }.onErrorComplete() }
                .doOnNext { loading.postValue(false) }
                .to(AutoDispose.autoDisposable(this))
                .subscribe({ rewards.postValue(it) }, { handleErrorToast(it) })

            // Results are ignored; an error is shown as a toast and dropped, so later follows
            // still go through.
            followSubject
                .subscribeOn(Schedulers.io())
                .flatMapMaybe { id -> Maybe.wrap(FollowFunction(environment).apply(id)).doOnError { handleErrorToast(it) }.onErrorComplete() }
                .to(AutoDispose.autoDisposable(this))
                .subscribe({ }, { })

            // Errors are shown as a toast inside ClaimRewardFunction and dropped there, so later
            // claims still go through.
            claimReward
                .subscribeOn(Schedulers.io())
                .flatMapCompletable(ClaimRewardFunction(environment, this))
                .to(AutoDispose.autoDisposable<Any>(this))
                .subscribe({ }, { })

            // Empty codes are dropped before any request, so they never touch referrerLoading.
            referrerCodeSubject
                .subscribeOn(Schedulers.io())
                .filter(NonEmptyPredicate)
                .doOnNext { referrerLoading.postValue(true) }
                // A refused code is shown and dropped, so the stream goes on and takes the next code.
                .flatMapMaybe { code -> Maybe.wrap(PostReferrerCodeFunction(environment).apply(code)).doOnError { referrerLoading.postValue(false);handleErrorToast(it) }.onErrorComplete() }
                .doOnNext { referrerLoading.postValue(false) }
                .to(AutoDispose.autoDisposable(this))
                .subscribe({
                    referrer.postValue(it)
                    // Each accepted code is followed by a fresh rewards request through
                    // fetchRewards.
                    fetchReward()
                    referrerLoading.postValue(false)
                }, {
                    // Reached only if the subject stream itself fails, because errors from a
                    // single code are completed inside flatMapMaybe.
                    referrerLoading.postValue(false);handleErrorToast(it)
                })
        }

        fun codeRedeemSuccess(): LiveData<Boolean> {
            return codeRedeemSuccess
        }

        fun showError(): LiveData<String> {
            return showError
        }

        override fun rewards(): LiveData<Rewards> {
            return rewards
        }

        /**
         * Gives AutoDispose the scope that ends every stream started in init, resolved from this
         * view model's lifecycle.
         */
        override fun requestScope(): CompletableSource {
            return LifecycleScopes.resolveScopeFromLifecycle(this)
        }

        /**
         * The value sent is ignored, so any emission starts one rewards load.
         */
        override fun fetchReward() {
            fetchRewards.onNext(true)
        }

        override fun claimReward(reward: Reward) {
            claimReward.onNext(reward)
        }

        /**
         * Only the user's id is sent; the FollowRequest that comes back is discarded by the
         * subscriber.
         */
        override fun follow(user: User) {
            followSubject.onNext(user.id)
        }

        override fun showRewardSuccess(): EventLiveData<Reward> {
            return showRewardSuccess
        }

        /**
         * An empty string is filtered out by NonEmptyPredicate and sends no request.
         */
        override fun postReferrerCode(code: String) {
            referrerCodeSubject.onNext(code)
        }

        override fun referrer(): LiveData<User> {
            return referrer
        }

        override fun referrerCodeLoading(): LiveData<Boolean> {
            return referrerLoading
        }

        companion object {
            /**
             * Ignores its Boolean argument; every call loads the full rewards set.
             */
            class FetchRewardsFunction(private val environment: AppComponentAccessors) :
                Function<Boolean, MaybeSource<Rewards>> {
                override fun apply(b: Boolean):
                        MaybeSource<Rewards> {
                    return environment.locationRepository().loadRewards()
                }
            }

            class FollowFunction(private val environment: AppComponentAccessors) :
                Function<String, MaybeSource<FollowRequest>> {
                @Throws(Exception::class)
                override fun apply(id: String): MaybeSource<FollowRequest> {
                    return environment.chatRepository().followUser(id)
                }
            }

            class PostReferrerCodeFunction(private val environment: AppComponentAccessors) :
                Function<String, MaybeSource<User>> {
                override fun apply(code: String): MaybeSource<User> {
                    return environment.locationRepository().postReferrerCode(code)
                }
            }

            /**
             * Claims the reward's level and, only on success, runs ReferralRewardAction with this
             * model, the reward, the environment and 2. A failure is toasted through the model and
             * turned into completion, so flatMapCompletable in init never sees an error.
             */
            class ClaimRewardFunction(
                private val environment: AppComponentAccessors,
                private val model: ViewModel
            ) : Function<Reward, CompletableSource> {
                override fun apply(reward: Reward): CompletableSource {
                    return environment.locationRepository().claimRewardLevel(reward.level)
                        .doOnComplete(
                            ReferralRewardAction(model, reward, environment, 2)
                        )
                        .doOnError { model.handleErrorToast(it) }
                        .onErrorComplete()
                }
            }

            /**
             * Rejects only the empty string; a code of spaces such as " " still passes and is
             * sent.
             */
            object NonEmptyPredicate : Predicate<String> {
                override fun test(code: String): Boolean {
                    return code.isNotEmpty()
                }
            }
        }
    }

}
