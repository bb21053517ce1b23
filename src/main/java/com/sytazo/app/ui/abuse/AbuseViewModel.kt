/*
 * Receives abuse-report requests through its ReportCallback role, sends one report to the report
 * repository and tells the screen how to finish through LiveData. onReportUser picks one target in
 * a fixed order and sends a Report built from the given type and message text. Success posts
 * closeWithActivity for user targets and close for event and comment targets, while failures post
 * a readable message to error. Every subscription is bound with AutoDispose to the scope from
 * requestScope, so pending submissions are dropped when that lifecycle scope ends.
 */
package com.sytazo.app.ui.abuse

import androidx.lifecycle.MutableLiveData
import autodispose2.AutoDispose
import autodispose2.lifecycle.LifecycleScopes
import com.sytazo.app.models.Event
import com.sytazo.app.models.EventComment
import com.sytazo.app.models.Report
import com.sytazo.app.models.User
import com.sytazo.app.models.room.Room
import com.sytazo.app.ui.base.BaseViewModel
import app.di.AppComponentAccessors
import errors.asMessage
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.CompletableSource
import moderation.ReportType
import app.observers.ReportCallback

class AbuseViewModel(environment: AppComponentAccessors) : BaseViewModel(environment), ReportCallback {
    /**
     * Callers send report requests through inputs, which is this same instance typed as
     * ReportCallback.
     */
    val inputs: ReportCallback = this
    /**
     * Both close flags are only ever posted as true: close after an event or comment report,
     * closeWithActivity after a user report.
     */
    val close = MutableLiveData<Boolean>()
    val closeWithActivity = MutableLiveData<Boolean>()
    /**
     * Holds the text from asMessage; a failure whose asMessage is null posts nothing here.
     */
    val error = MutableLiveData<String>()

    override fun onReportUser(user: User?, event: Event?, room: Room?, comment: EventComment?, message: String?, reportType: ReportType?) {
        // The first matching branch wins: user with room, then user alone, then event, then
        // comment. When all four are null, no report is sent and nothing is posted.
        if(user != null && room != null ) {
            environment.reportRepository().submitEventReport(user.id, Report(type = reportType, reason = message))
                    .doOnError {
                        it.asMessage()?.let { message ->
                            error.postValue(message)
                        }
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(AutoDispose.autoDisposable<Any>(this))
                    .subscribe({
                closeWithActivity.postValue(true)
            }, {
                it.asMessage()?.let { message ->
                    error.postValue(message)
                }
            })
        } else if (user != null) {
            // Without a room the same user report is sent, but the subscriber's error callback
            // goes to handleError instead of posting to error.
            environment.reportRepository().submitEventReport(user.id, Report(type = reportType, reason = message))
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError {
                        it.asMessage()?.let { message ->
                            error.postValue(message)
                        }
                    }
                    .to(AutoDispose.autoDisposable<Any>(this))
                    .subscribe({
                closeWithActivity.postValue(true)
            }, {
                handleError(it)
            })
        } else if (event != null) {
            environment.reportRepository().submitUserReport(event.getid(), Report(type = reportType, reason = message))
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError {
                        it.asMessage()?.let { message ->
                            error.postValue(message)
                        }
                    }
                    .to(AutoDispose.autoDisposable<Any>(this))
                    .subscribe({
                close.postValue(true)
            }, {
                it.asMessage()?.let { message ->
                    error.postValue(message)
                }
            })
        } else if (comment != null) {
            // A comment without an id sends nothing and posts nothing.
            comment.id?.let { id ->
                environment.reportRepository().submitReport(comment.eventId, id, Report(type = reportType, reason = message))
                        .observeOn(AndroidSchedulers.mainThread())
                        .to(AutoDispose.autoDisposable<Any>(this))
                        .subscribe({
                    close.postValue(true)
                }, { e ->
                    e.asMessage()?.let { message ->
                        error.postValue(message)
                    }
                })
            }
        }
    }

    override fun requestScope(): CompletableSource {
        return LifecycleScopes.resolveScopeFromLifecycle(this)
    }

    companion object {
        /** A report was sent: the report screen closes. */
        @JvmStatic
        fun onReportSent(viewModel: AbuseViewModel) {
            viewModel.close.postValue(true)
        }

        /** BaseViewModel's completion under this class's name (ActionRunner, kind 0). */
        fun onComplete(viewModel: AbuseViewModel) = BaseViewModel.onComplete(viewModel)
    }
}
