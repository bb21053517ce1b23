package com.sytazo.app

/**
 * Forwards each segment change, including null, to segmentSubject.
 */
class ContentChangeHandler(private val activity: MainActivity) : Function1<Int?, Unit> {

    override fun invoke(output: Int?) {

        activity.segmentSubject.onNext(output)


        ay.a_2.a("in changeContent /+ %s", output)
    }
}
