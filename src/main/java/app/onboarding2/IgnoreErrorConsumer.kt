/*
 * Rx error handler that swallows every Throwable and does nothing with it.
 */
package app.onboarding2

import io.reactivex.rxjava3.functions.Consumer

object IgnoreErrorConsumer : Consumer<Throwable> {
  override fun accept(it: Throwable) {
    // no-op
  }
}
