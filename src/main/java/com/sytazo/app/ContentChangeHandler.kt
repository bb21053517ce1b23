/*
 * Forwards each received segment value, null included, to the activity's segmentSubject, then logs
 * it.
 */
package com.sytazo.app

class ContentChangeHandler(private val activity: MainActivity) : Function1<Int?, Unit> {

    override fun invoke(output: Int?) {

        activity.segmentSubject.onNext(output)


        timber.log.Timber.d("in changeContent /+ %s", output)
    }
}
