/*
 * Settings are copied from the builder when the configuration is made, so later builder changes do
 * not reach it.
 */
package reactivelocation

/**
 * Settings of the location provider client, made with [Builder].
 */
class ProviderConfiguration(builder: Builder) {
    /**
     * Whether a lookup that fails for a moment (the geocoder service unavailable) is tried again.
     */
    val retryOnSuspension: Boolean = builder.retryOnSuspension

    class Builder {
        /**
         * Off unless set.
         */
        var retryOnSuspension: Boolean = false

        /**
         * Returns the builder so calls can be chained.
         */
        fun setRetryOnSuspension(retry: Boolean): Builder {
            retryOnSuspension = retry
            return this
        }
    }
}
